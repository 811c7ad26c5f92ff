/*
 * Callbacks that take the whole CouponEntity result, a message for the no-fans case, a single
 * ListBean item to push, and a stop-success signal.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 优惠券页面
 */
public interface CouponView  extends BaseAppView {
    void ResultUpdateUI(CouponEntity result);


    void setNoShopFans(String text);


    void toPushList(CouponEntity.ListBean items);


    void stopCouponSuccess();
}
