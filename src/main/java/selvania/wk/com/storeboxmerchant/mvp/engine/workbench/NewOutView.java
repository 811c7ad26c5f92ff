/*
 * Declares the same order-detail, member-id, refund-check, label, coupon and member-info
 * operations as NewDianCanView. It adds updateResult, which pairs a success flag with an int
 * position, and setReason, which delivers a list of refuse-reason entities.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface NewOutView extends BaseAppView{
    void setNewCommonOderDetailResult(NewCommonOderDetailEntity newCommonOderDetailEntity);

    void updateResult(boolean isSuccess, int position);

    void setReason(List<OrderRefuseReasonEntity> orderRefuseReasonEntities);

    String getMemberId();

    void checkRefundAuthority( PayStatusCheckEntity payStatusCheckEntity);

    void addLikeLabelSuccess(String customLabel);

    void giveCouponSuccess();

    void saveMemberInfoSuccess();
}
