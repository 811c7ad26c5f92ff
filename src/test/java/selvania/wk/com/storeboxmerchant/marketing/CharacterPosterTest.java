/*
 * Covers the 商家海报 screens: the poster list, a poster's web page with delete and edit, the template
 * editor for a new poster, and sharing the result. text and openPoster are also used by
 * AdvertTest. The backend holds poster 101 (夏日新品海报) and poster 102 (新客立减10元, made for a coupon).
 * The list refreshes on resume, which the tests call by hand after a detail screen closes. The web
 * editor's calls back into the app are simulated through CouponEditorTest.page.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CharacterPostersActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.GeneralizeActivity;

/** 商家海报 — the shop's posters, a poster's page (delete, edit), creating one in the web editor and sharing it to WeChat Moments and, saved first, to a friend. */
@Config(qualifiers = "h2000dp")
public class CharacterPosterTest extends AppTestBase {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits until a row with that name exists, drains what the list started on its own, then
     * clicks the row. This way follow picks up the screen this click opened.
     */
    static ActiveWebActivity openPoster(CharacterPostersActivity posters, String name) {
        waitFor("the posters", () -> Marketing.row(posters, R.id.poster_name, name) != null);
        Marketing.drain(posters);
        Marketing.row(posters, R.id.poster_name, name).performClick();
        return follow(posters, ActiveWebActivity.class);
    }

    @Test
    public void listsTheShopsPostersAndDeletesOne() {
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        waitFor("the posters", () -> Marketing.column(posters, R.id.poster_name).size() == 2);
        assertEquals(Arrays.asList("新客立减10元", "夏日新品海报"), Marketing.column(posters, R.id.poster_name));
        TextView shownUntil = Marketing.row(posters, R.id.poster_name, "新客立减10元").findViewById(R.id.advertising_poster_show_time);
        // The row shows the end date five days ahead with slashes in place of the dashes, so
        // yyyy-MM-dd appears as yyyy/MM/dd after the prefix 展示至：.
        assertEquals("展示至：" + java.time.LocalDate.now().plusDays(5).toString().replace('-', '/'), shownUntil.getText().toString());
        waitFor("the history entry", () -> posters.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        assertEquals("历史版本数据", text(posters, R.id.tv_cancel));

        ActiveWebActivity web = openPoster(posters, "夏日新品海报");
        assertEquals("夏日新品海报", text(web, R.id.title));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.active_webview)).getLastLoadedUrl()
                .startsWith("http://admin.merchant.example/Merchant/Poster/posterdetail/id/101/_mid_/102/ticket/"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.poster_operation_layout).getVisibility());
        web.findViewById(R.id.delete_poster).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        confirm.findViewById(R.id.btn_ok).performClick();
        assertEquals("删除成功", toast());
        assertTrue(web.isFinishing());
        assertNull(backend.db.find("posters", "id", "101"));
        // The list reloads in onResume, so onResume is called by hand before waiting for the list
        // without the deleted row.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(posters);
        waitFor("the list without it", () -> Marketing.column(posters, R.id.poster_name).equals(Arrays.asList("新客立减10元")));

        posters.findViewById(R.id.tv_cancel).performClick();
        // The history entry opens GeneralizeActivity.
        follow(posters, GeneralizeActivity.class);
    }

    @Test
    public void aCouponsPosterIsNotDeleted() {
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        ActiveWebActivity web = openPoster(posters, "新客立减10元");
        web.findViewById(R.id.delete_poster).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // A poster made for a coupon is refused with a message dialog. Both the backend row and
        // the page stay.
        dialog("此海报为创建相应优惠券时生成的海报，停用相应优惠券时此海报自动删除！");
        assertTrue(backend.db.find("posters", "id", "102") != null);
        assertTrue(!web.isFinishing());
    }

    @Test
    public void editsAPosterInItsEditorAndSavesIt() {
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        ActiveWebActivity web = openPoster(posters, "夏日新品海报");
        WebView view = web.findViewById(R.id.active_webview);
        web.findViewById(R.id.edit_poster).performClick();
        String edit = shadowOf(view).getLastLoadedUrl();
        assertTrue(edit, edit.startsWith("http://admin.merchant.example/Merchant/Poster/edit/id/101/_mid_/102/"));
        assertEquals(View.GONE, web.findViewById(R.id.poster_operation_layout).getVisibility());
        // The editor's page start is reported to the web client by hand. That is what switches the
        // top-right button to 保存.
        shadowOf(view).getWebViewClient().onPageStarted(view, edit, null);
        assertEquals("保存", text(web, R.id.tv_cancel));

        backend.db.find("posters", "id", "101").addProperty("name", "夏日新品海报2");
        // The backend row is renamed first, so the list reloaded after saving shows the new name.
        // editPoster stands for the editor's callback with the poster id and new picture.
        CouponEditorTest.page(web).editPoster("101", "Uploads/poster/101b.jpg");
        web.findViewById(R.id.tv_cancel).performClick();
        assertTrue(web.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(posters);
        waitFor("the renamed poster", () -> Marketing.row(posters, R.id.poster_name, "夏日新品海报2") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // saving for a friend decodes the picture into the gallery
    public void createsAPosterFromATemplateAndSharesItToWeChatMomentsAndAFriend() throws Exception {
        WeChat.install();
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        posters.findViewById(R.id.btn_create_new_poster).performClick();
        ActiveWebActivity web = follow(posters, ActiveWebActivity.class);
        WebView view = web.findViewById(R.id.active_webview);
        String list = shadowOf(view).getLastLoadedUrl();
        assertTrue(list, list.startsWith("http://admin.merchant.example/Merchant/Poster/postertemplatelist/_mid_/102/"));
        // The template list is asked for shop 21 with is_coupon 1.
        assertTrue(list, list.endsWith("/shop_id/21/is_coupon/1"));
        String editor = "http://admin.merchant.example/Merchant/Poster/edit/template/7";
        // Reporting the editor page's start turns the top-right button into the one that asks for
        // a name.
        shadowOf(view).getWebViewClient().onPageStarted(view, editor, null);
        web.findViewById(R.id.tv_cancel).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        name.findViewById(R.id.submit_name_btn).performClick();
        // An empty name is refused on the device, before anything reaches the page.
        assertEquals("海报名称不能为空！", toast());
        ((EditText) name.findViewById(R.id.poster_name_edit)).setText("周年\"庆\"");
        name.findViewById(R.id.submit_name_btn).performClick();
        // The name is passed to the page as a quoted JavaScript string with its inner quotes
        // escaped: 周年"庆" becomes posterupdatename("周年\"庆\"").
        assertEquals("javascript:posterupdatename(\"周年\\\"庆\\\"\")", shadowOf(view).getLastLoadedUrl());

        JsonObject saved = new JsonObject();
        saved.addProperty("shop_id", "21");
        saved.addProperty("name", "周年\"庆\"");
        saved.addProperty("pic", "Uploads/poster/new.jpg");
        // The backend assigns the new poster's id, which the editor callback and the detail
        // address then carry.
        String id = backend.db.insert("posters", saved).get("id").getAsString();
        // The page's name callback closes the editor and opens a detail screen titled 海报详情 for the
        // new id.
        CouponEditorTest.page(web).sendPosterName(id, "http://admin.merchant.example/Uploads/poster/new.jpg", "周年\"庆\"");
        assertTrue(web.isFinishing());
        ActiveWebActivity detail = follow(web, ActiveWebActivity.class);
        assertEquals("海报详情", text(detail, R.id.title));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.active_webview)).getLastLoadedUrl()
                .startsWith("http://admin.merchant.example/Merchant/Poster/posterdetail/id/" + id + "/poster_name/周年\"庆\"/_mid_/102/"));
        // The share popup appears only after the window gains focus, so focus is given by hand.
        detail.onWindowFocusChanged(true);
        View share = CouponEditorTest.popup();
        assertEquals(View.VISIBLE, share.findViewById(R.id.edit_complete_operation_layout).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.share_layout).getVisibility());

        CouponEditorTest.sharesThePictureToMomentsAndAFriend(share);
    }
}
