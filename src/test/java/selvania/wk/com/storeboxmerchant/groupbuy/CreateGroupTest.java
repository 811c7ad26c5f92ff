/*
 * Exercises the group-buy form against the test backend's teambuy row 3. editDraft() makes that
 * row a draft dated from tomorrow, opens it from the group list, and waits until the server's
 * values fill the form; the create test instead starts an empty form from the list. done() taps 完成
 * only after guard() has let the click guard expire, then runs the main looper so toasts and
 * popups are in place for the asserts. Saving shows the share popup, publishing from it changes
 * activity_status, and closing the after-publish popup returns to the group list.
 */
package selvania.wk.com.storeboxmerchant.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.CreateGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupListActivity;
import selvania.wk.com.storeboxmerchant.utils.TimeUtils;

/** Create or edit a group-buy activity, then publish it from the share popup (the WeChat share itself goes to the SDK). */
@Config(qualifiers = "h2000dp")
public class CreateGroupTest extends AppTestBase {

    @Test
    public void editADraftAndPublishIt() {
        backend.db.find("teambuy", "id", "3").addProperty("activity_status", "0"); // a draft of this merchant
        CreateGroupActivity form = editDraft();
        // The form shows the stored prices with two decimals, while counts and days stay integers.
        assertEquals(Arrays.asList("18.00", "12.00", "3", "10.00", "50", "24", "7"), Arrays.asList(text(form, R.id.create_group_old_price_et),
                text(form, R.id.create_group_group_price_et), text(form, R.id.create_group_member_et), text(form, R.id.create_group_builder_et),
                text(form, R.id.create_group_goods_number_hint_et), text(form, R.id.create_group_limit_day_et), text(form, R.id.create_group_write_et)));
        assertEquals(View.VISIBLE, form.findViewById(R.id.create_share_small_image_rl).getVisibility());
        assertEquals(TimeUtils.getDateDelay(System.currentTimeMillis(), 1), text(form, R.id.create_group_start_time_tv)); // an edit keeps its dates

        ShadowToast.reset();
        ((EditText) form.findViewById(R.id.create_group_group_price_et)).setText("19");
        done(form);
        assertEquals("成团价格不能大于商品原价", toast());

        ((EditText) form.findViewById(R.id.create_group_group_price_et)).setText("9.9");
        done(form);
        waitFor("the share popup", () -> form.sharePop != null && form.sharePop.isShowing());
        View share = form.sharePop.getContentView();
        assertEquals("保存到相册", ((TextView) share.findViewById(R.id.pop_activity_browse_save_hint)).getText().toString());
        // The second save went through, and the group price is stored as typed, "9.9", not padded
        // to two decimals.
        assertEquals("9.9", backend.db.find("teambuy", "id", "3").get("discount_price").getAsString());
        assertEquals(TimeUtils.getDateDelay(System.currentTimeMillis(), 1), backend.db.find("teambuy", "id", "3").get("start_date").getAsString());

        share.findViewById(R.id.pop_activity_browse_now_publish).performClick();
        // The after-publish popup is a different PopupWindow from sharePop, so the wait checks
        // both that it is new and that it is showing.
        waitFor("the after-publish popup", () -> latestPopup() != form.sharePop && latestPopup().isShowing());
        assertEquals("1", backend.db.find("teambuy", "id", "3").get("activity_status").getAsString()); // 审核中
        latestPopup().getContentView().findViewById(R.id.pop_after_publish_close_btn).performClick();
        // Closing it finishes the form and starts GroupListActivity afresh.
        assertTrue(form.isFinishing());
        assertEquals(GroupListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewActivityNeedsATitleAndItsImages() {
        GroupListActivity list = GroupListTest.openList();
        // guard() lets the click guard run out before the list's tv_cancel is tapped, which here
        // opens an empty form.
        guard();
        list.findViewById(R.id.tv_cancel).performClick();
        CreateGroupActivity form = follow(list, CreateGroupActivity.class);
        waitFor("the shop's stores", () -> form.supportStoreslist.size() == 1);
        assertTrue("the first store is ticked", form.supportStoreslist.get(0).isSelect);
        // A new activity's end date defaults to 30 days from now.
        assertEquals(TimeUtils.getDateDelay(System.currentTimeMillis(), 30), text(form, R.id.create_group_end_time_tv));
        ShadowToast.reset();
        done(form);
        assertEquals("请输入活动标题", toast());
        ((EditText) form.findViewById(R.id.create_group_activity_title_et)).setText("午市双人餐");
        ShadowToast.reset();
        done(form);
        // The title is checked before the images: each save reports only the first missing field.
        assertEquals("请添加活动展示图", toast());
        // Neither failed save reaches submitActivity.
        assertFalse(backend.calls.contains("MerchantApp/TeamBuy/submitActivity"));
    }

    @Test
    public void editingAnActivityPublishedMeanwhileShowsTheServersMessage() {
        backend.db.find("teambuy", "id", "3").addProperty("activity_status", "0");
        CreateGroupActivity form = editDraft();
        // The status changes after the form has loaded, so the form's own checks pass and the
        // refusal comes back from the server as its message.
        backend.db.find("teambuy", "id", "3").addProperty("activity_status", "3"); // published from another phone
        ShadowToast.reset();
        done(form);
        assertEquals("活动已发布，不能修改", toast());
        assertFalse(form.isFinishing());
    }

    /** The draft (starting tomorrow) offers 编辑 to its creator on its row; the form fills from the server. */
    private CreateGroupActivity editDraft() {
        // Dates running from tomorrow to 31 days out put the draft's start in the future, which
        // the edit test later reads back.
        backend.db.find("teambuy", "id", "3").addProperty("start_date", TimeUtils.getDateDelay(System.currentTimeMillis(), 1));
        backend.db.find("teambuy", "id", "3").addProperty("end_date", TimeUtils.getDateDelay(System.currentTimeMillis(), 31));
        GroupListActivity list = GroupListTest.openList();
        guard();
        // The draft's edit button is on the list's second row.
        GroupListTest.rows(list).get(1).findViewById(R.id.item_group_group_edit_btn).performClick();
        CreateGroupActivity form = follow(list, CreateGroupActivity.class);
        waitFor("the draft", () -> "周末奶茶拼团".equals(text(form, R.id.create_group_activity_title_et)));
        // Waiting for the store list as well as the title makes sure both loads have finished
        // before the form is used.
        waitFor("its store ticked", () -> form.supportStoreslist.size() == 1 && form.supportStoreslist.get(0).isSelect);
        return form;
    }

    /** 完成, past the one-second double-click guard. */
    private static void done(CreateGroupActivity form) {
        guard();
        form.findViewById(R.id.tv_cancel).performClick();
        // Idling the main looper runs what the click posted, so the toast or popup is there when
        // done returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void guard() {
        // 1100 ms clears the one-second guard with 100 ms to spare.
        long end = System.currentTimeMillis() + 1100;
        waitFor("the click guard", () -> System.currentTimeMillis() > end);
    }

    private static PopupWindow latestPopup() {
        // Robolectric records every PopupWindow shown, and this returns the newest one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(CreateGroupActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}
