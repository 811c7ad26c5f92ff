/*
 * Receives a status and message for message settings, and a no-argument logout-success signal.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface SettingView extends BaseAppView  {
    void  msgSettingWap(String status,String msg);
    void setLogoutSuccess();
}
