/*
 * Receives shop fan statistics as int counts and amounts, along with a graph entity. It also takes
 * calls that open or close the chart and show content.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansGraphEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopFansView extends BaseAppView {

    void ResultUpdateUI(ShopFansGraphEntity result);

    void setAllShopFans(int all);

    void setActive(int count);

    void setWaitActive(int count);

    /**
     * Only this setter takes two values, a money amount and a percentage.
     */
    void setReturningCustomer(int money, int percent);

    void setTodayToStore(int count);

    void setWeekToStore(int count);

    void setTodayNewAdd(int count);

    void setReturnCustomerIncome(int money);

    void setReturnCustomerOrder(int all);

    void closeShopFansChart(int num);

    void openShopFansChart();

    void showContent();
}
