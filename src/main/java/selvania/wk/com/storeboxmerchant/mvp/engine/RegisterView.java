/*
 * Registration view whose only extra callback reports that registration succeeded.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

/**
 * 注册View
 */

public interface RegisterView extends BaseAppView {

    void registerSuccess();

}
