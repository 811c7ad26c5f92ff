/*
 * Shop fan details contract: UpdateUI delivers the details entity or FailedNoData reports that
 * there is none, and coupon issuing reports success with no data or failure with a result string.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopNameView extends BaseAppView {

    void UpdateUI(ShopFansDetailsNewEntity entity);
    void FailedNoData();

    void giveCouponSuccess();//发放优惠券接口
    void giveCouponFail(String result);//优惠券错误
}
