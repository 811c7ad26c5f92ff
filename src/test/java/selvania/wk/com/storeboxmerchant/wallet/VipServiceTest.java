/*
 * Tests the VIP services screen in its two states. A non-VIP merchant sees the service list with
 * quantity buttons, and ordering creates a pending order and moves to the payment screen. A VIP
 * merchant instead sees the services it bought and can open its payment records. makeVip sets this
 * up by editing the backend before the screen opens. openVip and tap have package access so
 * VipPayTest can drive the same screen.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AwaitPayActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.ExpensesRecordActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.VIPProtocolActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.VIPServerActivity;

/**
 * 我的 > VIP服务: a merchant picks services and quantities and places an order, reads the protocol;
 * a VIP merchant sees the services it bought and its payment records.
 */
public class VipServiceTest extends AppTestBase {

    static VIPServerActivity openVip() {
        MainActivity main = Mine.open("boss1", "boss1pass");
        Mine.click(main.findViewById(R.id.tv_is_vip));
        // Returns as soon as the screen starts; callers wait for its lists themselves.
        return follow(main, VIPServerActivity.class);
    }

    /** Taps the row's plus (or minus) button. */
    static void tap(VIPServerActivity vip, int row, int button) {
        RecyclerView list = (RecyclerView) vip.findViewById(R.id.recyclerview_no_paid);
        // Called only to lay the list out, so getChildAt(row) returns a child. row counts from 0
        // among the laid-out children.
        Mine.rows(list);
        Mine.click(list.getChildAt(row).findViewById(button));
    }

    /** Makes merchant 2 a VIP with one paid order. */
    private void makeVip() {
        backend.db.find("merchants", "id", "2").addProperty("is_vip_merchant", "1");
        // Order 1 already holds bought services; giving it to merchant 2 makes them boss1's.
        JsonObject order = backend.db.find("vip_orders", "id", "1");
        order.addProperty("merchant_id", "2");
    }

    @Test
    public void theMerchantPicksServicesAndQuantitiesAndPlacesAnOrder() {
        VIPServerActivity vip = openVip();
        View list = vip.findViewById(R.id.recyclerview_no_paid);
        // Three rows mark the service list as loaded.
        waitFor("the services", () -> Mine.rows(list).size() == 3);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.lily_no_paid).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.lily_paid).getVisibility());
        assertEquals(List.of("短信营销 30.00/月 0", "专属客服 50.00/月 0", "门店官网 120.00/年 0"),
                Mine.rows(list, R.id.tv_service_item, R.id.tv_market_price_item, R.id.tv_amount_item));
        // With every quantity at 0 there is nothing to order, so the button is not clickable.
        assertFalse(vip.findViewById(R.id.tv_ok).isClickable());
        tap(vip, 0, R.id.iv_jia_item);
        tap(vip, 0, R.id.iv_jia_item);
        tap(vip, 2, R.id.iv_jia_item);
        // The net quantities are 1 on row 0 (+2 then −1) and 1 on row 2. At list prices that gives
        // 30.00 + 120.00 = 150.00.
        tap(vip, 0, R.id.iv_jian_item);
        assertEquals("VIP服务:150.00元", Mine.text(vip, R.id.tv_no_paid_sum));
        assertTrue(vip.findViewById(R.id.tv_ok).isClickable());
        Mine.click(vip.findViewById(R.id.tv_ok));
        AwaitPayActivity await = follow(vip, AwaitPayActivity.class);
        // The payment screen receives the new order's id as the record_id extra, which is used
        // here to find the stored order.
        JsonObject order = backend.db.find("vip_orders", "id", await.getIntent().getStringExtra("record_id"));
        // The stored order is pending (0) with a pay_total of 125.00 as the backend priced it. Its
        // items are services 1 and 3, once each, matching rows 0 and 2.
        assertEquals("0 125.00 1x1 3x1", order.get("status").getAsString() + " " + order.get("pay_total").getAsString() + " " + items(order));
    }

    @Test
    public void theProtocolIsTheAppsOwnPage() throws Exception {
        VIPServerActivity vip = openVip();
        Mine.click(vip.findViewById(R.id.tv_protocol));
        VIPProtocolActivity protocol = follow(vip, VIPProtocolActivity.class);
        assertEquals("服务电子协议", Mine.text(protocol, R.id.title));
        // The WebView must load the bundled asset; the next line checks that the asset itself
        // holds the protocol title.
        assertEquals("file:///android_asset/vip_protocol.html", shadowOf((android.webkit.WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(new String(protocol.getAssets().open("vip_protocol.html").readAllBytes(), "UTF-8").contains("VIP服务电子协议"));
    }

    @Test
    public void aVipMerchantSeesItsServicesAndItsPaymentRecords() {
        makeVip();
        VIPServerActivity vip = openVip();
        View list = vip.findViewById(R.id.recyclerview_paid);
        // Two rows mark the bought services as loaded.
        waitFor("the bought services", () -> Mine.rows(list).size() == 2);
        assertEquals(List.of("短信营销 12月，至2020-03-01", "门店官网 1年，至2020-03-01"),
                Mine.rows(list, R.id.tv_service_item, R.id.tv_time_item));
        assertEquals("客服电话:400-800-6688", Mine.text(vip, R.id.tv_phone));
        // For a VIP merchant the tv_cancel view reads as the records link.
        assertEquals("缴费记录", Mine.text(vip, R.id.tv_cancel));
        Mine.click(vip.findViewById(R.id.tv_cancel));
        ExpensesRecordActivity records = follow(vip, ExpensesRecordActivity.class);
        View rows = records.findViewById(R.id.recyclerview);
        // The adapter is set only when the records arrive, so it is checked before rows are
        // counted.
        waitFor("the records", () -> ((RecyclerView) rows).getAdapter() != null && Mine.rows(rows).size() == 1);
        assertEquals(List.of("购买时间: 2019-03-01 10:05:00 支付金额: 400.00 支付方式: 微信支付 订单编号: VIP201903010001"),
                Mine.rows(rows, R.id.tv_buy_time, R.id.tv_buy_amount, R.id.tv_buy_method, R.id.tv_buy_number));
        assertEquals(View.GONE, records.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void aVipMerchantWithoutPaymentsSeesNoRecords() {
        // Only the flag is set and no order belongs to merchant 2, so the records request comes
        // back empty.
        backend.db.find("merchants", "id", "2").addProperty("is_vip_merchant", "1");
        VIPServerActivity vip = openVip();
        ShadowToast.reset();
        Mine.click(vip.findViewById(R.id.tv_cancel));
        ExpensesRecordActivity records = follow(vip, ExpensesRecordActivity.class);
        assertEquals("暂无缴费记录", toast());
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty_view).getVisibility());
    }

    /** The order's items as "service x num", by service id. */
    private static String items(JsonObject order) {
        List<String> out = new java.util.ArrayList<>();
        order.getAsJsonArray("items").forEach(e -> out.add(e.getAsJsonObject().get("service_id").getAsString() + "x"
                + e.getAsJsonObject().get("num").getAsString()));
        // Sorting makes the result independent of the items' order in the stored array. The sort
        // is by text, so ids with more digits would not sort numerically.
        java.util.Collections.sort(out);
        return String.join(" ", out);
    }
}
