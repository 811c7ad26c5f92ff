/*
 * Exposes the old, new and repeated new passwords as strings, and receives success or failure
 * messages.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ModifyPwdView extends BaseAppView{
    String getOldPwd();
    String getNewPwd();
    String getAginNewPwd();
    void modifySuccess(String msg);
    void modifyFail(String msg);
}
