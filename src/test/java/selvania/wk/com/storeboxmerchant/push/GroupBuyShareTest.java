/*
 * Drives the group-buy flow end to end. The test opens the group list from Main's service centre
 * and fills the create form, attaching two album photos. It submits the form, checks the stored
 * activity's uploaded photo path, then taps the share popup's button and inspects the single
 * WeChat request that results. Each step waits on a visible outcome before the next one, and
 * guard() runs before every click that follows another click within a second.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.Album;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.CreateGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupListActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;
import selvania.wk.com.storeboxmerchant.utils.GetBitmapUtil;

/** A group-buy activity made in the app, with its photos from the album, is shared from its share popup to a WeChat chat as the mini-program card (WechatMiniProgressShare). */
@Config(qualifiers = "h2000dp")
public class GroupBuyShareTest extends AppTestBase {

    @Test
    public void anActivityMadeInTheAppGoesToAChatAsItsMiniProgramPage() throws Exception {
        // WeChat is installed before anything else, so that the share step at the end has an app
        // to send to and WeChat.sent() can hand back the request.
        WeChat.install();
        // The storage permission is granted up front, so the album pick and crop in photo() are
        // not stopped by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "拼团");
        GroupListActivity list = follow(main, GroupListActivity.class);
        ViewGroup rows = list.findViewById(R.id.group_list_rl);
        // The seeded backend holds two activities; waiting for both rows makes sure the list has
        // loaded before its create button is tapped.
        waitFor("the activities", () -> rows.getChildCount() == 2);
        guard();
        list.findViewById(R.id.tv_cancel).performClick(); // 创建拼团
        CreateGroupActivity form = follow(list, CreateGroupActivity.class);
        // The form loads the shop's stores itself; the test goes on only once exactly one store is
        // listed and already ticked, because the submitted activity needs a store.
        waitFor("the shop's store ticked", () -> form.supportStoreslist.size() == 1 && form.supportStoreslist.get(0).isSelect);
        type(form, R.id.create_group_activity_title_et, "午市双人餐");
        photo(form, R.id.create_group_add_image_ll);
        photo(form, R.id.create_share_add_image_ll);
        type(form, R.id.create_group_old_price_et, "68");
        type(form, R.id.create_group_group_price_et, "49");
        type(form, R.id.create_group_member_et, "2");
        type(form, R.id.create_group_goods_number_hint_et, "100");
        type(form, R.id.create_group_limit_day_et, "24");
        type(form, R.id.create_group_write_et, "7");
        guard();
        form.findViewById(R.id.tv_cancel).performClick(); // 完成
        // Submitting is asynchronous: the popup must be showing and GetBitmapUtil.bp must hold the
        // card image before the share can be tapped.
        waitFor("the share popup and its card image", () -> form.sharePop != null && form.sharePop.isShowing() && GetBitmapUtil.bp != null);
        JsonObject made = backend.db.find("teambuy", "name", "午市双人餐");
        // The stored photo must be an uploaded path on the admin host: Uploads/, then a numeric
        // file name ending in .jpg.
        assertTrue(made.get("photo").getAsString().matches("http://admin\\.merchant\\.example/Uploads/\\d+\\.jpg"));

        guard();
        form.sharePop.getContentView().findViewById(R.id.pop_activity_browse_share).performClick();
        SendMessageToWX.Req req = WeChat.sent();
        // WXSceneSession sends the card to a single chat, rather than to the timeline or to
        // favourites.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("午市双人餐", req.message.title);
        WXMiniProgramObject card = (WXMiniProgramObject) req.message.mediaObject;
        // the SDK marks the program id as an app and the path as its page: the new activity, store 21, merchant 2
        assertEquals("YOUR_MINI_PROGRAM_ORIGINAL_ID@app /pages/details/details.html?scene=" + made.get("id").getAsString()
                + "_21_2_21 https://m.shop.example/", card.userName + " " + card.path + " " + card.webpageUrl);
    }

    /**
     * Sets the text directly, with no key events, so the form only sees the values when it reads
     * them on submit.
     */
    private static void type(CreateGroupActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the image slot, chooses the album and answers the pick and its crop; the photo is uploaded. */
    private static void photo(CreateGroupActivity form, int slot) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        form.findViewById(slot).performClick();
        // The latest popup window is the image-source chooser that the slot click just opened; its
        // album row starts the pick.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_photo_album).performClick();
        // The toast shadow is reset first, so toast() below can only return the toast from this
        // upload.
        ShadowToast.reset();
        Album.pickAndCrop(form);
        assertEquals("上传成功", toast());
    }

    /** Past the app's one-second double-click guard. */
    private static void guard() {
        // 1100 ms leaves 100 ms beyond the one-second guard; waitFor polls until the clock has
        // passed that point.
        long end = System.currentTimeMillis() + 1100;
        waitFor("the click guard", () -> System.currentTimeMillis() > end);
    }
}
