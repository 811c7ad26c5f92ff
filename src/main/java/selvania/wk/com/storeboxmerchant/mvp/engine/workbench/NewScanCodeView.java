/*
 * Declares the order-detail, member-id, refund-check, label, coupon and member-info operations of
 * NewOutView, without its updateResult or setReason callbacks. getMemberId is again the only
 * method returning a value.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface NewScanCodeView extends BaseAppView {


    void setNewCommonOderDetailResult(NewCommonOderDetailEntity newCommonOderDetailEntity);
    String  getMemberId();

    void checkRefundAuthority( PayStatusCheckEntity payStatusCheckEntity);

    void addLikeLabelSuccess(String customLabel);

    void giveCouponSuccess();

    void saveMemberInfoSuccess();
}
