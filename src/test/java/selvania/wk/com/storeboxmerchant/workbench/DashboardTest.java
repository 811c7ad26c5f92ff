/*
 * Checks the top of the workbench after login in two backend states. With the seeded data, takeout
 * is open, today has three takeout orders and two are pending, so the in-store entry and the
 * banner stay hidden. After changing the shop row and two orders, takeout is closed, the in-store
 * entry shows, and the banner takes the place of the pending count. Each figure arrives
 * asynchronously, so a waitFor comes before each group of asserts, and each tap is checked through
 * the next started activity.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.AdvNoticeWapActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderListActivity;

/**
 * The workbench's head: takeout open/closed and today's takeout count, the in-store order entry by the store's
 * switch, and the pending orders, or the banner when there are none.
 */
public class DashboardTest extends AppTestBase {

    @Test
    public void openStoreShowsTodaysTakeoutAndThePendingOrdersWithTheirEntries() {
        MainActivity main = Workbench.login();
        // The count text stays empty until the response arrives; the status line is asserted only
        // after that.
        waitFor("the takeout figures", () -> Workbench.text(main, R.id.tv_waimai_order).length() > 0);
        assertEquals("外卖：营业中", Workbench.text(main, R.id.tv_waimai_status));
        assertEquals("今日外卖 3 单", Workbench.text(main, R.id.tv_waimai_order));
        // The in-store entry stays hidden unless the shop's instore_show_btn turns it on, as the
        // second test does.
        assertEquals(View.GONE, main.findViewById(R.id.btn_instore_order).getVisibility());
        main.findViewById(R.id.tv_waimai_status).performClick();
        assertEquals(OutsideCateringActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        waitFor("the pending orders", () -> main.findViewById(R.id.tv_pending_order).getVisibility() == View.VISIBLE);
        assertEquals("待处理订单 2 单", Workbench.text(main, R.id.tv_pending_order));
        // The pending count and the banner exclude each other: with 2 orders pending, the banner
        // is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.iv_banner).getVisibility());
        main.findViewById(R.id.tv_pending_order).performClick();
        assertEquals(OutOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closedTakeoutInStoreOrderingAndTheBannerWhenNothingIsPending() {
        JsonObject shop = backend.db.find("shops", "id", "21");
        // switch_waimai "0" gives 外卖：休息中, and instore_show_btn "1" shows the in-store entry.
        shop.addProperty("switch_waimai", "0");
        shop.addProperty("instore_show_btn", "1");
        // The same two order changes as in AdvertPopupTest, which leave no order pending.
        backend.db.find("orders", "id", "5").addProperty("status", "2");
        backend.db.find("orders", "id", "10").addProperty("status", "3");
        MainActivity main = Workbench.login();
        waitFor("the in-store entry", () -> main.findViewById(R.id.btn_instore_order).getVisibility() == View.VISIBLE);
        assertEquals("外卖：休息中", Workbench.text(main, R.id.tv_waimai_status));
        main.findViewById(R.id.btn_instore_order).performClick();
        assertEquals(ShopOrderListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        waitFor("the banner, with no pending orders", () -> main.findViewById(R.id.iv_banner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_pending_order).getVisibility());
        // Drains every intent started so far, so that the next one read is the banner's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the day's advert popup, opened with the banner (AdvertPopupTest)
        }
        main.findViewById(R.id.iv_banner).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(AdvNoticeWapActivity.class.getName(), ad.getComponent().getClassName());
        // The banner passes its link as linkUrl; it is the same page the advert popup opens.
        assertEquals("http://admin.merchant.example/Public/Static/MerchantApp/home1.html", ad.getStringExtra("linkUrl"));
    }
}
