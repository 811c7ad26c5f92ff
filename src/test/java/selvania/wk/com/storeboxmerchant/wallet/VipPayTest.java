/*
 * Tests paying or cancelling a pending VIP order. pendingOrder inserts an unpaid order for
 * merchant 2 into the backend. openPending goes 我的 > VIP服务 and follows the VIP screen's automatic
 * jump to the payment screen. A payment follows the real order of events: the app asks for a
 * prepay order, the backend is notified, and then weChatAnswers hands a PayResp to
 * WXPayEntryActivity. The main and vip fields let a test reopen the order from the same main
 * screen and inspect the VIP screen after the payment screens close.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AwaitPayActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.VIPServerActivity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.wxapi.WXPayEntryActivity;

/**
 * A pending VIP order opens first; it is paid with WeChat Pay (the result comes back to WXPayEntryActivity
 * through the SDK's channel, as WeChat sends it) or cancelled.
 */
public class VipPayTest extends AppTestBase {

    /** Merchant 2 ordered 短信营销 x2 ten minutes ago and has not paid yet. */
    private JsonObject pendingOrder() {
        JsonObject order = new JsonObject();
        order.addProperty("merchant_id", "2");
        order.addProperty("status", "0");
        // 600000 ms is ten minutes, so the order is recent and the screen shows a remaining
        // deadline.
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 600000)));
        order.addProperty("pay_total", "50.00");
        order.addProperty("save_total", "10.00");
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("service_id", "1");
        // Quantity 2 of service 1; the pay test expects "2月" and an end date two months after
        // creation.
        item.addProperty("num", 2);
        items.add(item);
        order.add("items", items);
        // The tests later read prepay_id and status from this same object after the app's calls,
        // so they depend on it being the stored row the backend updates.
        return backend.db.insert("vip_orders", order);
    }

    /** What WeChat sends back to the app after the pay request: a PayResp to the app's .wxapi.WXPayEntryActivity. */
    private static WXPayEntryActivity weChatAnswers(int errCode, String prepayId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        // As the tests assert, errCode 0 yields the success text and -2 the user-cancelled text.
        // prepayId ties the answer to the order.
        return WeChat.answer(resp, WXPayEntryActivity.class);
    }

    /**
     * JUnit makes a new instance for each test, so main starts null in every test and is shared
     * only within one.
     */
    private MainActivity main;
    private VIPServerActivity vip;

    /** 我的 > VIP服务, which goes on to the pending order at once. */
    private AwaitPayActivity openPending() {
        if (main == null) {
            main = Mine.open("boss1", "boss1pass");
        }
        Mine.click(main.findViewById(R.id.tv_is_vip));
        vip = follow(main, VIPServerActivity.class);
        AwaitPayActivity await = follow(vip, AwaitPayActivity.class);
        // The deadline text is filled when the order loads, so its suffix marks the screen as
        // ready.
        waitFor("the order", () -> Mine.text(await, R.id.tv_failure_time).endsWith("后失效"));
        return await;
    }

    @Test
    public void thePendingOrderIsPaidWithWeChatPay() {
        JsonObject order = pendingOrder();
        AwaitPayActivity await = openPending();
        assertEquals("VIP服务费：50.00元 已节省10.00元", Mine.text(await, R.id.tv_service_fee) + " " + Mine.text(await, R.id.tv_preferential_fee));
        // The expected end is the creation time (now minus ten minutes) plus two months for num 2,
        // formatted as a day. Subtracting the ten minutes matters just after midnight, where it
        // moves the date back one day.
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.MINUTE, -10);
        end.add(java.util.Calendar.MONTH, 2);
        assertEquals(java.util.List.of("短信营销 30.00/月 VIP价50.00 2月，至" + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime())),
                Mine.rows(await.findViewById(R.id.recyclerview), R.id.tv_service_item, R.id.tv_market_price_item,
                        R.id.tv_preferential_item, R.id.tv_number_item));
        Mine.click(await.findViewById(R.id.tv_ok));
        // Tapping pay makes the app request a prepay order. The backend writes prepay_id onto the
        // order, which tells the test the request landed.
        waitFor("the prepay order", () -> order.has("prepay_id"));
        // WeChat's server tells the backend, and the WeChat app tells the app
        assertTrue(backend.wxPayNotify(order.get("prepay_id").getAsString()));
        WXPayEntryActivity result = weChatAnswers(0, order.get("prepay_id").getAsString());
        assertEquals("支付成功\n自动跳转中...", Mine.text(result, R.id.pay_result_text));
        waitFor("the screens to close", () -> await.isFinishing() && result.isFinishing());
        // the VIP screen now lists what was bought
        waitFor("the bought services", () -> vip.findViewById(R.id.lily_paid).getVisibility() == View.VISIBLE
                && Mine.rows(vip.findViewById(R.id.recyclerview_paid)).size() == 1);
        assertEquals("1 1", order.get("status").getAsString() + " " + backend.db.find("merchants", "id", "2").get("is_vip_merchant").getAsString());
    }

    @Test
    public void aCancelledWeChatPaymentLeavesTheOrderWhichTheMerchantThenCancels() {
        JsonObject order = pendingOrder();
        AwaitPayActivity await = openPending();
        Mine.click(await.findViewById(R.id.tv_ok));
        waitFor("the prepay order", () -> order.has("prepay_id"));
        // The backend is never notified of this cancelled answer, so the order must stay at status
        // 0.
        WXPayEntryActivity result = weChatAnswers(-2, order.get("prepay_id").getAsString());
        assertEquals("用户取消，支付失败", Mine.text(result, R.id.pay_result_text));
        // After a failed payment the VIP screen closes too; after a successful one it stays open
        // to list the bought services.
        waitFor("the screens to close", () -> await.isFinishing() && vip.isFinishing());
        assertEquals("0", order.get("status").getAsString());

        // Reuses main, since openPending logs in only when main is null; the closed VIP screen in
        // vip is replaced.
        AwaitPayActivity again = openPending();
        Mine.click(again.findViewById(R.id.tv_cancels));
        ShadowToast.reset();
        // confirmDialog is the dialog the cancel tap opened, reached through CommonDialog's static
        // field.
        Mine.click(CommonDialog.confirmDialog.findViewById(R.id.btn_ok));
        assertEquals("订单已取消", toast());
        assertTrue(again.isFinishing());
        // Status 2 is what the backend stores for the order the merchant cancelled.
        assertEquals("2", order.get("status").getAsString());
    }

    @Test
    public void anotherOrderIsRefusedWhileOneIsPending() {
        pendingOrder();
        AwaitPayActivity await = openPending();
        // Leaving the payment screen goes back to the VIP screen, and the order stays pending.
        Mine.click(await.findViewById(R.id.btn_back));
        assertTrue(await.isFinishing());
        // A quantity on row 1 makes the order button usable, so the tap reaches the pending-order
        // check.
        VipServiceTest.tap(vip, 1, R.id.iv_jia_item);
        ShadowToast.reset();
        Mine.click(vip.findViewById(R.id.tv_ok));
        assertEquals("您还有未支付的订单，请先支付或取消", toast());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.lily_no_paid).getVisibility());
    }
}
