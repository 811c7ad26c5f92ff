/*
 * Pending-payment screen contract: receives a pay-order result and the waiting-order details to
 * show, plus a status through isSucceed.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.PayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowWaitPayOrderEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface AwaitPayView extends BaseAppView{
    void setPayOrderEntity(PayOrderEntity payOrderEntity);

    void setShowWaitPayOrderEntity(ShowWaitPayOrderEntity showWaitPayOrderEntity);

    /**
     * The status arrives as a raw string, so the implementer decides which values count as
     * success.
     */
    void isSucceed(String status);

}
