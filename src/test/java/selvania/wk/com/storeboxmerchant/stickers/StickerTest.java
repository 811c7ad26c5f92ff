/*
 * Drives the service-sticker screens through ServerCenter's 桌贴 entry, as boss1 or, for the staff
 * card, as the clerk account. openItem and save are the shared way into and out of one service
 * item's setting. openItem lays out boss1's five-item grid and taps a position; save taps the save
 * button, waits for the screen to finish, and reads the matching paster_items row. That lookup
 * relies on shop 21's rows coming back in grid order. Microphone replaces MediaRecorder.stop only
 * in the greeting test, and idle runs the main looper between clicks.
 */
package selvania.wk.com.storeboxmerchant.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.Album;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CreateStaffCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.JudgePasterSettingActity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.StaffPasterCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickRedActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewTableStickSettingActivity;
import selvania.wk.com.storeboxmerchant.adapter.TableStickSettingItemAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * The service-sticker overview (and the notice to a shop without a sticker page), setting up its service items
 * (call contents, the boss greeting) and the poster preview, its red-packet messages, and a clerk's staff
 * code card, reached from 经营 > 桌贴.
 */
public class StickerTest extends AppTestBase {

    private static TableStickActivity openStickers(String account, String password) {
        MainActivity main = ServerCenter.open(account, password).get();
        ServerCenter.click(main, "桌贴");
        return follow(main, TableStickActivity.class);
    }

    /** Taps the service item at this place in boss1's grid of five and opens its setting. */
    private static NewTableStickSettingActivity openItem(TableStickActivity stick, int position) {
        RecyclerView grid = stick.findViewById(R.id.recyclerview);
        // The item count is awaited before settling and draining, so the click lands on a loaded
        // grid with no leftover starts queued.
        waitFor("the service items", () -> grid.getAdapter().getItemCount() == 5);
        ServerCenter.settle();
        ServerCenter.drainStarted(stick);
        // The raw ints serve as MeasureSpecs with no mode bits, that is UNSPECIFIED with sizes
        // 1080 and 1920. The layout then gives the grid its children to click.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(position).performClick();
        return follow(stick, NewTableStickSettingActivity.class);
    }

    /** Taps 保存 on a setting and, once the screen has closed, returns the stored item at this place. */
    private JsonObject save(NewTableStickSettingActivity set, int position) {
        // Main-looper work is run first so the save tap is taken.
        idle();
        set.findViewById(R.id.tv_cancel).performClick();
        waitFor("the saved setting", set::isFinishing);
        // get(position) assumes the stored rows are in the same order as the grid.
        return backend.db.where("paster_items", "shop_id", "21").get(position);
    }

    @Test
    public void theOverviewShowsVisitsTheServiceItemsAndNewMessagesAndOpensAnItem() {
        TableStickActivity stick = openStickers("boss1", "boss1pass");
        RecyclerView grid = stick.findViewById(R.id.recyclerview);
        waitFor("the service items", () -> grid.getAdapter().getItemCount() == 5);
        assertEquals("5", ((TextView) stick.findViewById(R.id.tv_yesterday)).getText().toString());
        assertEquals("55", ((TextView) stick.findViewById(R.id.tv_sum)).getText().toString());
        assertEquals("25", ((TextView) stick.findViewById(R.id.tv_char_amount)).getText().toString());
        assertEquals(View.VISIBLE, stick.findViewById(R.id.iv_table_msg_red).getVisibility());
        assertEquals("a boss has no clerk section", View.GONE, stick.findViewById(R.id.lily_clerk).getVisibility());
        ServerCenter.settle();
        ServerCenter.drainStarted(stick);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // The second item opens its setting with id 27 and switch 0, so it starts switched off.
        grid.getChildAt(1).performClick();
        Intent item = shadowOf(stick).getNextStartedActivity();
        assertEquals(NewTableStickSettingActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(27, item.getIntExtra("id", 0));
        assertEquals(0, item.getIntExtra("switch", -1));
    }

    @Test
    public void aServiceItemIsSwitchedOnWithItsCallContentsAndTheOverviewFollows() {
        TableStickActivity stick = openStickers("boss1", "boss1pass");
        // The grid is kept from before opening the item so the overview's adapter can be checked
        // after the save.
        RecyclerView grid = stick.findViewById(R.id.recyclerview);
        NewTableStickSettingActivity set = openItem(stick, 1);
        // The title 呼叫 confirms that position 1 is the call item.
        waitFor("the call setting", () -> "呼叫".contentEquals(((TextView) set.findViewById(R.id.title)).getText()));
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_call_the_waiter).getVisibility());

        set.findViewById(R.id.switch_zhuotie_call_waiter).performClick();
        // Switching on asks for confirmation, and the call-content area shows only after btn_ok.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(View.VISIBLE, set.findViewById(R.id.rl_demand_opt).getVisibility());
        ShadowToast.reset();
        set.findViewById(R.id.tv_cancel).performClick();
        // A switched-on call item cannot be saved without a call content, so this first save only
        // shows the toast.
        assertEquals("请添加呼叫内容", toast());
        ((EditText) set.findViewById(R.id.et_add_new_demand)).setText("加水");
        idle();
        // The typed content is added to the call contents first; save then stores it as
        // quick_call_content.
        set.findViewById(R.id.btn_add_new_demand).performClick();
        JsonObject saved = save(set, 1);
        assertEquals("1", saved.get("switch").getAsString());
        assertEquals("加水", saved.get("quick_call_content").getAsString());
        idle();
        // After idle, the overview's adapter already shows item 1 switched on, without reopening
        // the sticker screen.
        assertEquals(1, ((TableStickSettingItemAdapter) grid.getAdapter()).getmList().get(1).getSwitchX());
    }

    @Test
    public void theWeChatCollectionCodeOfThePaymentItemIsScannedAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewTableStickSettingActivity set = openItem(openStickers("boss1", "boss1pass"), 2);
        // The title 买单 confirms that position 2 is the payment item.
        waitFor("the payment setting", () -> "买单".contentEquals(((TextView) set.findViewById(R.id.title)).getText()));
        // Turning on the other-collection option asks for confirmation before the code area shows.
        set.findViewById(R.id.rb_weixin_other_receipt).performClick();
        dialog("您确定要开启其它收款服务吗？").findViewById(R.id.btn_ok).performClick();
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_wx_other_code_image).getVisibility());

        // the WeChat button's scan refuses an Alipay code; scanned again, it takes WeChat's
        set.findViewById(R.id.btn_scan_wx_other_code).performClick();
        ScanQRTableStickActivity scan = follow(set, ScanQRTableStickActivity.class);
        ShadowToast.reset();
        // A code in the other payment service's format is refused with the bad-format toast, and
        // the scan screen keeps running.
        ScanCamera.show(scan, "HTTPS://QR.ALIPAY.COM/FKX07468ZWJBQ8BLDRTGD2");
        assertEquals("收款码格式不正确", toast());
        assertFalse(scan.isFinishing());
        ShadowToast.reset();
        ScanCamera.show(scan, "HTTPS://QR.ALIPAY.COM/FKX07468ZWJBQ8BLDRTGD2"); // the screen goes on scanning
        assertEquals("收款码格式不正确", toast());
        // The first scan screen is left through its back button, and a new one is opened for the
        // accepted code.
        scan.findViewById(R.id.btn_back).performClick();
        idle();
        set.findViewById(R.id.btn_scan_wx_other_code).performClick();
        ScanQRTableStickActivity again = follow(set, ScanQRTableStickActivity.class);
        ScanCamera.show(again, "wxp://f2f0mX8pTtHwCjJ1xN");
        waitFor("the scan screen to end", again::isFinishing);
        shadowOf(set).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_has_wx_pay_url).getVisibility());

        JsonObject saved = save(set, 2);
        // Both stored values are checked in one comparison: wx_set 2 and the scanned code in
        // wx_qr_url.
        assertEquals("2 wxp://f2f0mX8pTtHwCjJ1xN", saved.get("wx_set").getAsString() + " " + saved.get("wx_qr_url").getAsString());
    }

    @Test
    public void aShopWithoutAStickerPageIsToldToCallTheServiceLine() {
        // Changing the rows in place switches off every item of shop 21.
        for (JsonObject item : backend.db.where("paster_items", "shop_id", "21")) {
            item.addProperty("switch", 0);
        }
        TableStickActivity stick = openStickers("boss1", "boss1pass");
        // With no item on, the sticker screen itself starts the notice screen, so the test follows
        // it straight away.
        JudgePasterSettingActity notice = follow(stick, JudgePasterSettingActity.class);
        assertTrue(Screens.texts(notice), Screens.texts(notice).contains("门店还未设置服务贴页面"));
        TextView phone = notice.findViewById(R.id.tv_iphone);
        assertEquals("4000000000", phone.getText().toString());
        idle();
        // Tapping the number starts ACTION_DIAL with a tel: URI, which opens the dialer rather
        // than placing a call.
        phone.performClick();
        Intent dial = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        idle();
        notice.findViewById(R.id.iv_close).performClick();
        assertTrue(notice.isFinishing());
        idle(); // ButterKnife takes clicks again once the main looper has run
    }

    /** The phone's microphone: a recording is a short AMR file of three seconds. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // super.stop() runs first so the base shadow's own stop handling is kept before the
            // file is written.
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                // The file holds only the AMR header line. The duration the app reads comes from
                // the metadata registered below.
                out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            } catch (IOException e) {
                // The checked exception is wrapped because the overridden stop() cannot declare
                // it.
                throw new IllegalStateException(e);
            }
            // The duration is registered for the same path the recorder wrote, so reading that
            // file reports 3000 ms.
            ShadowMediaMetadataRetriever.addMetadata(getOutputPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        }
    }

    @Test
    @Config(shadows = Microphone.class)
    public void theBossRecordsAGreetingThatIsUploadedWithTheSetting() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MediaPlayer also reports 3000 ms for any data source, so the recording can be played
        // back.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        NewTableStickSettingActivity set = openItem(openStickers("boss1", "boss1pass"), 4);
        // Item 4 is the greeting. Its recording area starts hidden because the item is switched
        // off.
        waitFor("the greeting setting, switched off", () -> "老板说".contentEquals(((TextView) set.findViewById(R.id.title)).getText())
                && set.findViewById(R.id.ll_add_boss_voice).getVisibility() == View.GONE);

        set.findViewById(R.id.switch_zhuotie_boss_speak).performClick();
        // dialog(R.id.btn_ok) returns the confirmation dialog, and its ok button is then clicked.
        dialog(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        View hold = set.findViewById(R.id.btn_add_boss_voice);
        assertTrue(hold.isShown());
        // ACTION_DOWN starts recording and changes the label to 松开结束 (release to end). ACTION_UP
        // with event time 3000 ms stops it through Microphone.stop.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("松开结束", ((TextView) set.findViewById(R.id.btn_record_voice_text)).getText().toString());
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        // Once recording stops, the playback row appears.
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_play_boss_voice).getVisibility());

        JsonObject saved = save(set, 4);
        // switch 1 and record_length 3000, the duration from the metadata, are compared as one
        // string.
        assertEquals("1 3000", saved.get("switch").getAsString() + " " + saved.get("record_length").getAsString());
        // The stored link has the admin host in front of the upload path, and stripping it gives
        // the url key used in the uploads table.
        JsonObject upload = backend.db.find("uploads", "url", saved.get("record_link_url").getAsString().replace("http://admin.merchant.example/", ""));
        // The stored path lies under Uploads/record/ and starts with shop id 21 followed by an
        // underscore.
        assertTrue(saved.get("record_link_url").getAsString(), upload != null && upload.get("url").getAsString().startsWith("Uploads/record/21_"));
    }

    @Test
    public void aClerkMakesAStaffCodeCardWithAPhotoAndFindsItAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TableStickActivity stick = openStickers("clerk21", "clerk21pass");
        ServerCenter.settle();
        ServerCenter.drainStarted(stick);
        stick.findViewById(R.id.tv_setting_tablestick_employee).performClick();
        CreateStaffCodeActivity create = follow(stick, CreateStaffCodeActivity.class);

        // the clerk's name is filled in from the login; the number is not
        assertEquals("店员小周", ((EditText) create.findViewById(R.id.et_staff_name)).getText().toString());
        ShadowToast.reset();
        create.findViewById(R.id.btn_generate_staff_code).performClick();
        // With the number empty, generating stops at the staff-number toast.
        assertEquals("员工号不能为空", toast());
        ((EditText) create.findViewById(R.id.et_staff_name)).setText("小周");
        ((EditText) create.findViewById(R.id.et_staff_number)).setText("021");
        ShadowToast.reset();
        idle();
        create.findViewById(R.id.btn_generate_staff_code).performClick();
        // With name and number filled, the missing avatar is refused next.
        assertEquals("头像不能为空", toast());

        // the avatar: 相册, a picked picture, then the crop the system hands back
        create.findViewById(R.id.iv_add_staff_avatar).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The album entry is chosen, and Album.pickAndCrop answers the picker and the crop that
        // the create screen started.
        popup.getContentView().findViewById(R.id.rl_photo_album).performClick();
        Album.pickAndCrop(create);
        // The delete button shows once the picked image has been uploaded through saveImages.
        waitFor("the uploaded avatar", () -> create.findViewById(R.id.btn_del_avatar_image).getVisibility() == View.VISIBLE);
        assertTrue(backend.calls.contains("MerchantApp/GwSet/saveImages"));

        // Drained so the next followed intent is the card.
        ServerCenter.drainStarted(create);
        idle();
        create.findViewById(R.id.btn_generate_staff_code).performClick();
        StaffPasterCodeActivity card = follow(create, StaffPasterCodeActivity.class);
        TextView name = card.findViewById(R.id.tv_staff_name);
        waitFor("the card", () -> name.getText().length() > 0);
        // The card shows the name and number separated by three spaces, and the create screen
        // finishes once the card opens.
        assertEquals("小周   021", name.getText().toString());
        assertTrue(create.isFinishing());

        // the next time the clerk goes straight to the card
        ServerCenter.drainStarted(card);
        // The card start has been drained, and this time the employee entry goes straight to
        // StaffPasterCodeActivity without creating anything.
        stick.findViewById(R.id.tv_setting_tablestick_employee).performClick();
        StaffPasterCodeActivity again = follow(stick, StaffPasterCodeActivity.class);
        waitFor("the card again", () -> "小周   021".contentEquals(((TextView) again.findViewById(R.id.tv_staff_name)).getText()));

        // logged out (which deletes the preference files) and in again: 员工码 still opens the card
        StoreApplication.clearSharePre(again);
        for (String file : new String[]{"storebox_merchant", "storebox_merchant_save"}) {
            again.getSharedPreferences(file, 0).edit().clear().commit(); // what a restarted app reads from the deleted files
        }
        TableStickActivity relogged = openStickers("clerk21", "clerk21pass");
        // With both local files emptied, has_staff_paster turning true again can only come from
        // MainActivity's check after the new login.
        waitFor("Main's staff card check", () -> SharePreferenceUtil.getBoolean(relogged, "has_staff_paster", false));
        ServerCenter.drainStarted(relogged);
        relogged.findViewById(R.id.tv_setting_tablestick_employee).performClick();
        StaffPasterCodeActivity found = follow(relogged, StaffPasterCodeActivity.class);
        waitFor("the card after a new login", () -> "小周   021".contentEquals(((TextView) found.findViewById(R.id.tv_staff_name)).getText()));
    }

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingTheMessageBarOpensTheRedPacketMessagesAndReadsThem() {
        TableStickActivity stick = openStickers("boss1", "boss1pass");
        waitFor("the new-message dot", () -> stick.findViewById(R.id.iv_table_msg_red).getVisibility() == View.VISIBLE);
        ServerCenter.settle();
        ServerCenter.drainStarted(stick);
        View bar = stick.findViewById(R.id.rely_table_msg);
        // The bar is driven through its touch listener, so down and up are sent to it directly.
        // The 1 by 40 pixel move over 10 ms is still expected to count as a tap.
        shadowOf(bar).getOnTouchListener().onTouch(bar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(bar).getOnTouchListener().onTouch(bar, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 101, 140, 0));
        // Tapping the bar clears the new-message dot at once.
        assertEquals(View.GONE, stick.findViewById(R.id.iv_table_msg_red).getVisibility());
        TableStickRedActivity messages = follow(stick, TableStickRedActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        // Two messages are awaited, then the list is laid out so their texts can be read in order.
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        String shown = Screens.texts(messages);
        // The message about A1's claimed red packet is listed before the one about A2's used red
        // packet.
        assertTrue(shown, shown.indexOf("A1桌顾客领取了满50减5红包") < shown.indexOf("A2桌顾客使用了满50减5红包"));
        // Opening the messages marks message 1 as read in backend.db.
        assertEquals("1", backend.db.find("paster_messages", "id", "1").get("read").getAsString());
    }
}
