/*
 * Refund form view: it supplies nickname, pay type, order id, refund type, amount and reason, and
 * receives a network error or success.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.checkstand;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface RefundReasonView extends BaseAppView{

    String getNickName();

    String getPayType();

    String getOrderId();

    int getRefundType();

    String getRefundPrice();

    String getRefundReasonInfo();

    void netWorkError(Throwable throwable);

    /**
     * Success hands back the reason text that was submitted.
     */
    void setRefundSuccess(String reasonInfo);

}
