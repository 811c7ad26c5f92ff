/*
 * Extends BaseAppView with receivers for an order-detail entity, a refund-check entity and a
 * DianCanDialogEntity, plus boolean and no-argument completion callbacks. getMemberId is the only
 * method that returns data, letting a caller read the member id from the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DianCanDialogEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface NewDianCanView extends BaseAppView{
    void setNewCommonOderDetailResult(NewCommonOderDetailEntity newCommonOderDetailEntity);

    String getMemberId();

    void checkRefundAuthority( PayStatusCheckEntity payStatusCheckEntity);

    void isSucceed(boolean isSucceed);

    void isChangeOrderSucceed(boolean isSucceed);

    void addLikeLabelSuccess(String customLabel);

    void giveCouponSuccess();

    void saveMemberInfoSuccess();

    void dialogSuccess(DianCanDialogEntity dianCanDialogEntity);

}
