/*
 * Supplies the member id and receives results: details as an entity or as an error string, the
 * coupon outcome, an added like label and a member-info save.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopFansDetailsNewView extends BaseAppView {
    String getMemberId();
    void shopFansDetailsSuccess(ShopFansDetailsNewEntity shopFansDetailsNewEntity);

    void shopFansDetailsFail(String error);

    void giveCouponFail(String message);

    void giveCouponSuccess();

    void addLikeLabelSuccess(String label);

    void saveMemberInfoSuccess();
}
