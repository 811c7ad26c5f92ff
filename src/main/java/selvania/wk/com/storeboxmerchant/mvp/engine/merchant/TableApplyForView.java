/*
 * Receives a boolean status and a message for the table application.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface TableApplyForView extends BaseAppView{
    void setApplyLog(boolean status,String msg);
}
