/*
 * Checks the coupon list screen against the coupons the test backend holds for store 21. It covers
 * the counts on the status tabs, which rows each tab shows, the intents that a row and its edit
 * button start, and stopping a coupon through its confirm dialog. Intents are taken with
 * getNextStartedActivity instead of being followed, so the list stays in front for the next click.
 * A stop is checked three ways: by its toast, by the tab counts after the reload, and by the
 * stopped field in backend.db.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CouponActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.MarketActiveActivity;

/** The coupon list of store 21 by status, stopping a coupon, its detail and edit pages, the sending statistics. */
@Config(qualifiers = "h2000dp")
public class CouponTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsByStatusStopsACouponAndOpensItsPages() {
        CouponActivity coupons = Marketing.open("优惠券", CouponActivity.class);
        waitFor("the coupon list", () -> Marketing.row(coupons, R.id.coupon_name, "新客立减10元") != null);
        // These counts come from the server's data before anything changes; the stop below moves
        // one coupon from the first count to the second.
        assertEquals("发放中(2)", text(coupons, R.id.granting_coupon_tab));
        assertEquals("已停止(1)", text(coupons, R.id.grant_finish_coupon_tab));
        // The sold-out coupon is absent from the default tab and appears only under the completed
        // tab at the end.
        assertNull(Marketing.row(coupons, R.id.coupon_name, "会员9折"));

        Marketing.row(coupons, R.id.coupon_name, "午市立减5元").performClick();
        // Taking the intent off the queue means the next getNextStartedActivity returns the one
        // the edit button starts.
        Intent detail = shadowOf(coupons).getNextStartedActivity();
        assertEquals(ActiveWebActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("editUrl").endsWith("/Merchant/Coupons/coupondetail/coupon_id/5"));
        Marketing.row(coupons, R.id.coupon_name, "新客立减10元").findViewById(R.id.btn_change_grant_coupon).performClick();
        Intent edit = shadowOf(coupons).getNextStartedActivity();
        assertEquals("修改新客立减10元", edit.getStringExtra("webTitle"));
        assertTrue(edit.getStringExtra("editUrl").endsWith("/Merchant/Coupons/modifycoupon/coupon_id/2"));

        Marketing.row(coupons, R.id.coupon_name, "新客立减10元").findViewById(R.id.btn_stop_grant_coupon).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The reset comes after the dialog is shown and before OK, so toast() reads the answer to
        // the stop request.
        ShadowToast.reset();
        confirm.findViewById(R.id.btn_ok).performClick();
        assertEquals("已停止", toast());
        // The tab count is awaited because the list reloads only after the stop request is
        // answered.
        waitFor("the list without it", () -> "发放中(1)".equals(text(coupons, R.id.granting_coupon_tab)));
        assertEquals("已停止(2)", text(coupons, R.id.grant_finish_coupon_tab));
        // On the server the stop sets coupon 2's stopped field to "1".
        assertEquals("1", backend.db.find("coupons", "id", "2").get("stopped").getAsString());

        coupons.findViewById(R.id.grant_complete_coupon_tab).performClick();
        waitFor("the sold-out coupon", () -> Marketing.row(coupons, R.id.coupon_name, "会员9折") != null);
        // The completed tab shows the sold-out coupon and no longer the one still being granted.
        assertNull(Marketing.row(coupons, R.id.coupon_name, "午市立减5元"));
    }

    @Test
    public void stoppingACouponStoppedMeanwhileShowsTheServersMessage() {
        CouponActivity coupons = Marketing.open("优惠券", CouponActivity.class);
        waitFor("the coupon list", () -> Marketing.row(coupons, R.id.coupon_name, "午市立减5元") != null);
        Marketing.row(coupons, R.id.coupon_name, "午市立减5元").findViewById(R.id.btn_stop_grant_coupon).performClick();
        // The coupon is marked stopped on the server after the dialog opened but before OK, so the
        // stop request is refused and the server's message is shown as the toast.
        backend.db.find("coupons", "id", "5").addProperty("stopped", "1");
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("该优惠券已停止", toast());
    }

    @Test
    public void statisticsEntryOpensTheSendingStatisticsPage() {
        CouponActivity coupons = Marketing.open("优惠券", CouponActivity.class);
        // On this screen the tv_cancel view serves as the statistics entry.
        TextView entry = coupons.findViewById(R.id.tv_cancel);
        assertEquals("发放优惠券", entry.getText().toString());
        entry.performClick();
        MarketActiveActivity stats = follow(coupons, MarketActiveActivity.class);
        assertEquals("发放优惠券", text(stats, R.id.title));
        String url = shadowOf((android.webkit.WebView) stats.findViewById(R.id.market_active_webview)).getLastLoadedUrl();
        // Only the start of the loaded address is checked; the whole address is given as the
        // failure message.
        assertTrue(url, url.startsWith("http://admin.selvania.example/Merchant/Coupons/countOneTouchData/"));
    }
}
