/*
 * Checkstand view with no members beyond the base view callbacks.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.checkstand;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface CheckstandView extends BaseAppView{
}
