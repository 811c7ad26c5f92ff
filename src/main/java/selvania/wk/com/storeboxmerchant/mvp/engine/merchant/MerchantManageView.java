/*
 * Receives status and message pairs for message settings and the assistant manager check, a logout
 * signal, and a treasurer-check message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MerchantManageView extends BaseAppView {
    void  msgSettingWap(String status,String msg);
    void  checkStoreAssistantManagerWap(String status,String msg);
    void setLogoutSuccess();
    void checkTreasurer(String msg);
}
