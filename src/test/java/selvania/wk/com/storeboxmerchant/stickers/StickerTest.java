package selvania.wk.com.storeboxmerchant.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.Album;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CreateStaffCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.StaffPasterCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickRedActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewTableStickSettingActivity;
import selvania.wk.com.storeboxmerchant.adapter.TableStickSettingItemAdapter;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** K24 service-sticker overview, K25 setting up one of its service items, K29 its red-packet messages, and K28 a clerk's staff code card, reached from 经营 > 桌贴. */
public class StickerTest extends AppTestBase {

    private static TableStickActivity openStickers(String account, String password) {
        MainActivity main = ServerCenter.open(account, password).get();
        ServerCenter.click(main, "桌贴");
        return follow(main, TableStickActivity.class);
    }

    @Test
    public void theOverviewShowsVisitsTheServiceItemsAndNewMessagesAndOpensAnItem() {
        TableStickActivity stick = openStickers("boss1", "boss1pass");
        RecyclerView grid = stick.findViewById(R.id.recyclerview);
        waitFor("the service items", () -> grid.getAdapter().getItemCount() == 4);
        assertEquals("5", ((TextView) stick.findViewById(R.id.tv_yesterday)).getText().toString());
        assertEquals("55", ((TextView) stick.findViewById(R.id.tv_sum)).getText().toString());
        assertEquals("25", ((TextView) stick.findViewById(R.id.tv_char_amount)).getText().toString());
        assertEquals(View.VISIBLE, stick.findViewById(R.id.iv_table_msg_red).getVisibility());
        assertEquals("a boss has no clerk section", View.GONE, stick.findViewById(R.id.lily_clerk).getVisibility());
        ServerCenter.settle();
        ServerCenter.drainStarted(stick);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).performClick();
        Intent item = shadowOf(stick).getNextStartedActivity();
        assertEquals(NewTableStickSettingActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(27, item.getIntExtra("id", 0));
        assertEquals(0, item.getIntExtra("switch", -1));
    }

    @Test
    public void aServiceItemIsSwitchedOnWithItsCallContentsAndTheOverviewFollows() {
        TableStickActivity stick = openStickers("boss1", "boss1pass");
        RecyclerView grid = stick.findViewById(R.id.recyclerview);
        waitFor("the service items", () -> grid.getAdapter().getItemCount() == 4);
        ServerCenter.settle();
        ServerCenter.drainStarted(stick);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(1).performClick();
        NewTableStickSettingActivity set = follow(stick, NewTableStickSettingActivity.class);
        waitFor("the call setting", () -> "呼叫".contentEquals(((TextView) set.findViewById(R.id.title)).getText()));
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_call_the_waiter).getVisibility());

        set.findViewById(R.id.switch_zhuotie_call_waiter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(View.VISIBLE, set.findViewById(R.id.rl_demand_opt).getVisibility());
        ShadowToast.reset();
        set.findViewById(R.id.tv_cancel).performClick();
        assertEquals("请添加呼叫内容", toast());
        ((EditText) set.findViewById(R.id.et_add_new_demand)).setText("加水");
        idle();
        set.findViewById(R.id.btn_add_new_demand).performClick();
        idle();
        set.findViewById(R.id.tv_cancel).performClick();
        waitFor("the saved setting", set::isFinishing);
        JsonObject saved = backend.db.where("paster_items", "shop_id", "21").get(1);
        assertEquals("1", saved.get("switch").getAsString());
        assertEquals("加水", saved.get("quick_call_content").getAsString());
        idle();
        assertEquals(1, ((TableStickSettingItemAdapter) grid.getAdapter()).getmList().get(1).getSwitchX());
    }

    @Test
    public void aClerkMakesAStaffCodeCardWithAPhotoAndSeesIt() throws Exception {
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
        assertEquals("员工号不能为空", toast());
        ((EditText) create.findViewById(R.id.et_staff_name)).setText("小周");
        ((EditText) create.findViewById(R.id.et_staff_number)).setText("021");
        ShadowToast.reset();
        idle();
        create.findViewById(R.id.btn_generate_staff_code).performClick();
        assertEquals("头像不能为空", toast());

        // the avatar: 相册, a picked picture, then the crop the system hands back
        create.findViewById(R.id.iv_add_staff_avatar).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rl_photo_album).performClick();
        Album.pickAndCrop(create);
        waitFor("the uploaded avatar", () -> create.findViewById(R.id.btn_del_avatar_image).getVisibility() == View.VISIBLE);
        assertTrue(backend.calls.contains("MerchantApp/GwSet/saveImages"));

        ServerCenter.drainStarted(create);
        idle();
        create.findViewById(R.id.btn_generate_staff_code).performClick();
        StaffPasterCodeActivity card = follow(create, StaffPasterCodeActivity.class);
        TextView name = card.findViewById(R.id.tv_staff_name);
        waitFor("the card", () -> name.getText().length() > 0);
        assertEquals("小周   021", name.getText().toString());
        assertTrue(create.isFinishing());
    }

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
        shadowOf(bar).getOnTouchListener().onTouch(bar, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(bar).getOnTouchListener().onTouch(bar, MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 101, 140, 0));
        assertEquals(View.GONE, stick.findViewById(R.id.iv_table_msg_red).getVisibility());
        TableStickRedActivity messages = follow(stick, TableStickRedActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerview);
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        String shown = selvania.wk.com.storeboxmerchant.Screens.texts(messages);
        assertTrue(shown, shown.indexOf("A1桌顾客领取了满50减5红包") < shown.indexOf("A2桌顾客使用了满50减5红包"));
        assertEquals("1", backend.db.find("paster_messages", "id", "1").get("read").getAsString());
    }
}
