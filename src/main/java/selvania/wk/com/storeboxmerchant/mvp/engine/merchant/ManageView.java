/*
 * Receives a status and message from the store assistant manager check.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ManageView extends BaseAppView {
    void  checkStoreAssistantManagerWap(String status, String msg);
}
