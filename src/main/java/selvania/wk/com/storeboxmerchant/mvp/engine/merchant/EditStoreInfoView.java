/*
 * Reports the store-edit result as a single boolean, with no message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface EditStoreInfoView extends BaseAppView{
    void setResult(boolean b);
}
