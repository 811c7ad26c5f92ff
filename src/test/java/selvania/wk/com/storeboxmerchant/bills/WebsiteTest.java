/*
 * Tests the shop website editor reached from the service centre. With no site row for shop 21, the
 * item opens StorePreviewActivity filled from the shop's own data. The test edits it, adds a
 * coupon through PleaseCouponActivity by handing that screen's result back itself, saves to the
 * websites table and follows to PreviewWebActivity, whose share popup copies the link. With a site
 * row inserted first, the item opens the preview, and editing from there updates the same row and
 * finishes the form without starting another screen.
 */
package selvania.wk.com.storeboxmerchant.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.PleaseCouponActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.PreviewWebActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.StorePreviewActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/**
 * 门店官网 — a shop without a site fills in its page (from what the shop already has) with a coupon, saves it and gets
 * the preview, whose link it copies, and edits it again with the coupon kept; a shop with a site previews it first and edits
 * from there.
 */
@Config(qualifiers = "h2000dp")
public class WebsiteTest extends AppTestBase {

    @Test
    public void buildTheSiteThenCopyItsLink() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "门店官网");
        StorePreviewActivity form = follow(main, StorePreviewActivity.class);
        // The shop's details arrive from the server after the form opens, so the test polls on the
        // phone field before reading the others.
        waitFor("the shop's details", () -> "020-38000021".equals(text(form, R.id.ed_phone)));
        assertEquals("07:00", text(form, R.id.tv_time_start));
        assertEquals("广州市天河区体育西路3号", text(form, R.id.tv_gps_location));

        ((EditText) form.findViewById(R.id.ed_phone)).setText("12345");
        assertEquals("请输入正确的电话或手机号码", save(form));
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.ed_consumption)).setText("25");
        form.findViewById(R.id.btn_add_red_packet).performClick();
        PleaseCouponActivity coupons = follow(form, PleaseCouponActivity.class);
        // The coupon rows come from a request, so the test waits for the row to exist before
        // clicking it.
        waitFor("the coupons in use", () -> row(coupons, "定额10.00元") != null);
        row(coupons, "定额10.00元").performClick();
        coupons.findViewById(R.id.btn_ok).performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // code and intent are handed to the form as if it had come back.
        shadowOf(form).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        assertEquals("官网更新成功", save(form));
        JsonObject site = backend.db.find("websites", "shop_id", "21");
        assertEquals("13800000002", site.get("shop_phone").getAsString());
        assertEquals("25", site.get("consum_person").getAsString());
        // The chosen coupon, id 2, is stored wrapped in hashes, the same form as the poster ids in
        // the second test.
        assertEquals("#2#", site.get("coupon_ids").getAsString());

        PreviewWebActivity preview = follow(form, PreviewWebActivity.class);
        // Saving a new site finishes the form and opens the preview in its place.
        assertTrue(form.isFinishing());
        assertEquals("官网预览", text(preview, R.id.title));
        // The preview loads the site page with a preview flag added; the link copied below is the
        // same page without it.
        assertEquals("http://m.shop.example/Home/StoreWebSite/index/shop_id/21/preview/2",
                shadowOf((WebView) preview.findViewById(R.id.preview_webview)).getLastLoadedUrl());
        preview.findViewById(R.id.btn_show_share_window).performClick();
        // The share sheet is a popup window, found as the application's latest one.
        View share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ShadowToast.reset();
        share.findViewById(R.id.btn_copy_address).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) preview.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is copied as a URI clip item, so it is read with getUri, not getText.
        assertEquals("http://m.shop.example/Home/StoreWebSite/index/shop_id/21", clipboard.getPrimaryClip().getItemAt(0).getUri().toString());

        // edited again: the form shows the coupon, and saving keeps it
        preview.findViewById(R.id.btn_edit).performClick();
        StorePreviewActivity again = follow(preview, StorePreviewActivity.class);
        // The coupon shows its name together with its amount, so the list is searched by the
        // joined text.
        waitFor("the saved coupon", () -> texts(again.findViewById(R.id.red_envelope_recyclerview)).contains("新客立减10元(10.00元)"));
        assertEquals("官网更新成功", save(again));
        // The same JsonObject is read again; this relies on saves updating the stored row in
        // place.
        assertEquals("#2#", site.get("coupon_ids").getAsString());
    }

    @Test
    public void aShopWithASitePreviewsItAndEditsFromThere() {
        JsonObject site = new JsonObject();
        site.addProperty("shop_id", "21");
        site.addProperty("business_start_time", "08:00");
        site.addProperty("business_end_time", "22:00");
        site.addProperty("shop_phone", "020-38000099");
        site.addProperty("map_location", "广州市天河区体育西路3号");
        site.addProperty("consum_person", "30");
        site.addProperty("poster_ids", "#101#");
        // With the row present before opening, the item goes to the preview instead of the form.
        backend.db.insert("websites", site);
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "门店官网");
        PreviewWebActivity preview = follow(main, PreviewWebActivity.class);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_edit).getVisibility());
        preview.findViewById(R.id.btn_edit).performClick();
        StorePreviewActivity form = follow(preview, StorePreviewActivity.class);
        waitFor("the site's details", () -> "020-38000099".equals(text(form, R.id.ed_phone)));
        assertEquals("30", text(form, R.id.ed_consumption));
        ((EditText) form.findViewById(R.id.ed_consumption)).setText("35");
        assertEquals("官网更新成功", save(form));
        assertEquals("35", site.get("consum_person").getAsString());
        assertEquals("the poster kept", "#101#", site.get("poster_ids").getAsString());
        assertTrue("back to the preview below", form.isFinishing());
        // Nothing new is started; the form only finishes, leaving the preview beneath it.
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    private static String save(StorePreviewActivity form) {
        ShadowToast.reset();
        form.findViewById(R.id.btn_save).performClick();
        // Idles the main looper so the toast from the save reply has been shown before toast()
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return toast();
    }

    /** The coupon row that shows this text, or null. */
    private static View row(PleaseCouponActivity coupons, String text) {
        // Only rows laid out as children of the list are searched, so a row not yet drawn returns
        // null.
        ViewGroup list = coupons.findViewById(R.id.featured_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the text views under this view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Recurses depth-first, so nested texts come in tree order; unlike column, hidden views
        // are included.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
