/*
 * Manager-info view that adds nothing beyond the base progress, toast and login callbacks.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

public interface ManagerInfoView extends BaseAppView {

}
