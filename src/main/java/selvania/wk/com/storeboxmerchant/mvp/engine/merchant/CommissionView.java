/*
 * Commission screen contract with separate callbacks for the main commission data, the header
 * commission data, their empty and error cases, and the outcome of clearing.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.HeadCommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface CommissionView extends BaseAppView{
    void setCommissionEntity(CommissionEntity commissionEntity);
    /**
     * Unlike the header's empty case and the error case, this empty case carries no message.
     */
    void setEmptyCommissionEntity();
    void setErrCommissionEntity(String msg);
    void setEmptyHeadCommissionEntity(String msg);

    void setHeadCommissionEntity(HeadCommissionEntity headCommissionEntity);
    /**
     * Reports whether clearing succeeded, with the server's errcode and message for the screen.
     */
    void isSucceed(boolean isclear, String errcode, String msg);
}
