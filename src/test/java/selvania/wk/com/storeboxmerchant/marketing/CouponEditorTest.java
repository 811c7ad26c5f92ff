/*
 * Drives the coupon web editor in ActiveWebActivity without running the page's own script. Each
 * test opens the editor from the coupon list and reads the address the WebView loaded. It then
 * calls the ActiveWebPresenter that the activity registered as the page's "active" interface, just
 * as the page would. Before such a call, the coupon the page would have saved is written straight
 * into backend.db, so the presenter finds it on the server side. The tests then follow what the
 * callback starts: ActiveShareActivity and its popup, PushListFansActivity with the extras the
 * grant carries, or the reloaded coupon list.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveShareActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CouponActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushListFansActivity;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ActiveWebPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** The coupon web editor (create, edit, detail), what its page hands back, and the share/grant screen after it. */
@Config(qualifiers = "h2000dp")
public class CouponEditorTest extends AppTestBase {

    /**
     * Callers split this address at "/deviceid/" and check the head with assertEquals and the tail
     * with endsWith, so the device segment between them is never compared.
     */
    static String url(ActiveWebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.active_webview)).getLastLoadedUrl();
    }

    /** The object the page reaches as window.active. */
    static ActiveWebPresenter page(ActiveWebActivity web) {
        // Tests call this presenter's methods directly in place of the page's script, so each
        // call's arguments are exactly what the page would pass.
        return (ActiveWebPresenter) shadowOf((WebView) web.findViewById(R.id.active_webview)).getJavascriptInterface("active");
    }

    /**
     * Each call fetches the application's latest popup anew, so after a click that opens another
     * popup the next call sees that one. The isShowing assertion makes a step that closed the
     * popup fail here, not at a later findViewById on a detached view.
     */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** The coupon the editor page saved on the server. */
    private String savedCoupon(String title, String left) {
        // The row is built with total equal to left, as for a coupon nobody has taken yet, under
        // store 21, which is the store the test login uses.
        JsonObject c = new JsonObject();
        c.addProperty("shop_id", "21");
        c.addProperty("title", title);
        c.addProperty("type", "2");
        c.addProperty("amount", "8.00");
        c.addProperty("total", left);
        c.addProperty("left", left);
        // The id is whatever backend.db.insert assigns, so the test never picks one; it is
        // returned as a String because the presenter callbacks take the coupon id as a String.
        return backend.db.insert("coupons", c).get("id").getAsString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // saving for a friend decodes the picture into the gallery
    public void createdCouponWithPosterGoesToTheSharePageAndIsGrantedToFansAndSharedToMomentsAndAFriend() throws Exception {
        // WeChat starts out absent so that the first Moments tap below only produces the
        // not-installed toast; WeChat.install comes after that check.
        WeChat.absent();
        CouponActivity coupons = Marketing.open("优惠券", CouponActivity.class);
        coupons.findViewById(R.id.btn_create_new_coupon).performClick();
        ActiveWebActivity web = follow(coupons, ActiveWebActivity.class);
        assertEquals("创建优惠券", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The ticket segment is read back from the preferences the login filled, so the expected
        // address matches this run's session.
        assertEquals("http://admin.merchant.example/Merchant/Coupons/couponlist/_mid_/102/ticket/" + SharePreferenceUtil.getString(web, "ticket"),
                url(web).split("/deviceid/")[0]);
        // The tail after the device segment must name shop 21 and source 0; the whole address is
        // passed as the failure message.
        assertTrue(url(web), url(web).endsWith("/system/android/version/3.7.22/shop_id/21/source/0"));

        // The coupon is inserted only after the editor is open, in the order the page would save
        // it before calling back.
        String id = savedCoupon("周末立减8元", "30");
        // The reset makes toast() below read the toast raised by this callback, not one left over
        // from login or navigation.
        ShadowToast.reset();
        // With a poster address, the coupon id, the count 30 matching its left value, the title
        // and a last flag of 0, the editor finishes and opens the share page whose notice quotes
        // the title. The test without a poster passes an empty address, a null title and flag 1,
        // and gets the payment-page text instead.
        page(web).posterShareDataNameAuto("http://admin.merchant.example/Uploads/poster/" + id + ".jpg", id, 30, "周末立减8元", 0);
        assertTrue(web.isFinishing());
        ActiveShareActivity share = follow(web, ActiveShareActivity.class);
        assertEquals("创建成功", toast());
        assertEquals("优惠券创建成功", ((TextView) share.findViewById(R.id.title)).getText().toString());
        assertEquals("当前海报如信息有误（优惠券信息除外）\n请至个性海报中查找“周末立减8元”海报进行修改",
                ((TextView) share.findViewById(R.id.active_share_message_text)).getText().toString());

        // On a newly created coupon, this button opens the popup with its edit-complete layout
        // gone, leaving the grant and share buttons.
        TextView distribute = share.findViewById(R.id.btn_show_share);
        assertEquals("分发优惠券", distribute.getText().toString());
        distribute.performClick();
        assertEquals(View.GONE, popup().findViewById(R.id.edit_complete_operation_layout).getVisibility());
        popup().findViewById(R.id.btn_grant_coupon).performClick();
        PushListFansActivity fans = follow(share, PushListFansActivity.class);
        // The grant screen receives shopway 3, the new coupon id as promotionID, and as nums the
        // count 30 that was passed to the callback.
        assertEquals(3, fans.getIntent().getIntExtra("shopway", 0));
        assertEquals(id, fans.getIntent().getStringExtra("promotionID"));
        assertEquals(30, fans.getIntent().getIntExtra("nums", 0));
        // Waits until the fans list shows exactly these three names in this order, read across all
        // visible tv_info views.
        waitFor("the fans who can get it", () -> java.util.Arrays.asList("顾客D", "小李", "阿May").equals(Marketing.column(fans, R.id.tv_info)));

        ShadowToast.reset();
        // The share popup is still showing after the grant screen started. With WeChat absent, its
        // Moments button only raises a toast.
        popup().findViewById(R.id.share_group).performClick();
        assertEquals("您还没有安装微信", toast());
        WeChat.install();
        // The same popup, now with WeChat installed, goes through the picture checks of the helper
        // below.
        sharesThePictureToMomentsAndAFriend(popup());
    }

    /** The share popup's picture goes to WeChat Moments, then, saved to the gallery first, to a friend's chat. */
    static void sharesThePictureToMomentsAndAFriend(View share) {
        // The picture is loaded in the background; clicking only after its progress view is gone
        // ensures that a loaded image is sent.
        waitFor("the poster image", () -> share.findViewById(R.id.share_image_progress).getVisibility() == View.GONE);
        share.findViewById(R.id.share_group).performClick();
        // WeChat.sent() yields the request the app sent last, so each share is read right after
        // its own click.
        SendMessageToWX.Req req = WeChat.sent();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0); // the picture at the poster's address

        // Storage is granted before the friend share because that button saves the picture first;
        // the toast asserted next comes from that save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        share.findViewById(R.id.share_friends).performClick();
        assertEquals("图片保存成功", toast()); // saved before it is shared
        req = WeChat.sent();
        // The second request goes to a single chat (session) rather than the timeline, again
        // carrying non-empty image bytes.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void couponWithoutPosterIsAutoGrantedAndLeadsBackToTheList() {
        CouponActivity coupons = Marketing.open("优惠券", CouponActivity.class);
        coupons.findViewById(R.id.btn_create_new_coupon).performClick();
        ActiveWebActivity web = follow(coupons, ActiveWebActivity.class);
        String id = savedCoupon("到店立减8元", "20");
        // Here there is no poster address, the title is null and the flag is 1, so the share page
        // shows the payment-page notice and offers the way back to the list.
        page(web).posterShareDataNameAuto("", id, 20, null, 1);
        ActiveShareActivity share = follow(web, ActiveShareActivity.class);
        assertEquals("在顾客支付成功页将提示\n\"已领取此优惠券\"并展示此优惠券的基本信息",
                ((TextView) share.findViewById(R.id.active_share_message_text)).getText().toString());
        TextView back = share.findViewById(R.id.back_coupon_list);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // Going back hands RESULT_OK to the list that started the editor chain and closes the
        // share page.
        assertEquals(CouponActivity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }

    @Test
    public void editedCouponReturnsToTheReloadedListAndTheDetailPageGrantsIt() {
        CouponActivity coupons = Marketing.open("优惠券", CouponActivity.class);
        // The list loads asynchronously, so the row is awaited before its edit button is clicked.
        waitFor("the coupon list", () -> Marketing.row(coupons, R.id.coupon_name, "新客立减10元") != null);
        Marketing.row(coupons, R.id.coupon_name, "新客立减10元").findViewById(R.id.btn_change_grant_coupon).performClick();
        ActiveWebActivity edit = follow(coupons, ActiveWebActivity.class);
        assertEquals("修改新客立减10元", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        assertEquals("http://admin.merchant.example/Merchant/Coupons/modifycoupon/coupon_id/2/ticket/" + SharePreferenceUtil.getString(edit, "ticket"),
                url(edit).split("/deviceid/")[0]);
        // The title changes only in backend.db, as the edit page would save it; nothing in the app
        // is told about it.
        backend.db.find("coupons", "id", "2").addProperty("title", "新客立减12元");
        // returnCouponList finishes the editor; the list then has to reload from the server to
        // show the new title.
        page(edit).returnCouponList();
        assertTrue(edit.isFinishing());
        // The list is resumed by hand, as returning to it would do. The renamed row then appearing
        // shows that the list refetches when it is resumed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(coupons);
        waitFor("the renamed coupon", () -> Marketing.row(coupons, R.id.coupon_name, "新客立减12元") != null);

        // Draining drops the earlier edit intent, so that follow() below returns the detail screen
        // the row click starts.
        Marketing.drain(coupons);
        Marketing.row(coupons, R.id.coupon_name, "新客立减12元").performClick();
        ActiveWebActivity detail = follow(coupons, ActiveWebActivity.class);
        // posterShare takes only the poster address and the id. The detail page then shows the
        // grant popup in place instead of opening the share page.
        page(detail).posterShare("http://admin.merchant.example/Uploads/poster/2.jpg", "2");
        waitFor("the grant window", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals(View.VISIBLE, popup().findViewById(R.id.btn_grant_coupon).getVisibility());
        popup().findViewById(R.id.btn_grant_coupon).performClick();
        // Read without following, because only the grant intent's extras are checked.
        Intent grant = shadowOf(detail).getNextStartedActivity();
        assertEquals(PushListFansActivity.class.getName(), grant.getComponent().getClassName());
        assertEquals("2", grant.getStringExtra("promotionID"));
        // nums 40 cannot come from this call's arguments, which carry no count; it reflects the
        // server's record of coupon 2.
        assertEquals(40, grant.getIntExtra("nums", 0));
    }
}
