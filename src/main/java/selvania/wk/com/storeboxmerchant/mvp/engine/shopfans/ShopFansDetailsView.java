/*
 * Supplies the member id, source, money and progress choice to callers. It receives detail data,
 * the coupon list, label and member-info saves, and an order id.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.shopfans.FansCouponEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopFansDetailsView extends BaseAppView {
    String getMemberId();

    boolean isShowProgress();

    void addCustomLabelSuccess(String label);

    void setShopFansDetailsData(ShopFansDetailsEntity detailData);

    int getSource();

    /**
     * Money is returned as a float, not as a string or an integer amount.
     */
    float getMoney();

    void setOrderId(String orderId);

    void saveMemberInfoSuccess();

    void saveMemberLabelSuccess();

    void shopFansCouponData(List<FansCouponEntity> data);

    RecyclerView getSendRedRecyclerView();
}
