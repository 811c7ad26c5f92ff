/*
 * Drives the 拼团 list screen against the in-memory backend. openList goes from the main screen to
 * the list and waits for both fixture rows. rows and column read whatever the RecyclerView
 * currently has attached. detail waits out the list's click guard, clicks a row button and follows
 * to the detail screen, and stop presses 下架 and confirms the dialog. The other group-buy tests
 * reuse these helpers. The tests check both the screens and the backend record for activity 2
 * (published) and activity 3 (ended).
 */
package selvania.wk.com.storeboxmerchant.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupListActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.NewGroupDetailActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** 拼团 lists the shop's activities; a published one opens its page and can be taken down, an ended one cannot. */
@Config(qualifiers = "h2000dp")
public class GroupListTest extends AppTestBase {

    /**
     * The rows arrive from the backend after the screen opens, so columns read straight after
     * follow could be empty. The wait makes every caller start from the same two-row state.
     */
    static GroupListActivity openList() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "拼团");
        GroupListActivity list = follow(main, GroupListActivity.class);
        waitFor("two activities", () -> column(list, R.id.item_group_list_title_tv).size() == 2);
        return list;
    }

    @Test
    public void viewBothActivitiesAndStopThePublishedOne() {
        GroupListActivity list = openList();
        // The rows keep the backend's order: the published activity is row 0 and the ended one is
        // row 1. Every row index passed to detail relies on this.
        assertEquals(Arrays.asList("三人火锅拼团", "周末奶茶拼团"), column(list, R.id.item_group_list_title_tv));
        assertEquals(Arrays.asList("已发布", "已结束"), column(list, R.id.item_group_list_status_tv));
        assertEquals(Arrays.asList("2021-06-01 至 2021-06-30", "2021-05-01 至 2021-05-31"), column(list, R.id.item_group_activity_time_tv));

        // the ended one, made by someone else: only its page, no 下架
        NewGroupDetailActivity ended = detail(list, 1, R.id.item_group_group_detail_btn);
        // Each detail page is keyed by the row's activity_id, 3 for the ended row and 2 for the
        // published one, so swapped row indexes fail here.
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/teambuy?activity_id=3",
                shadowOf((WebView) ended.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, ended.findViewById(R.id.tv_cancel).getVisibility());

        NewGroupDetailActivity published = detail(list, 0, R.id.item_group_create_to_detail_btn);
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/teambuy?activity_id=2",
                shadowOf((WebView) published.findViewById(R.id.webview)).getLastLoadedUrl());
        // After the confirmed take-down the detail screen closes itself and the list reloads. The
        // second status only reads 已结束 once that reload lands, hence the wait rather than a direct
        // assert. The backend row's activity_status becomes 4, the same value the other tests
        // write to fake a take-down made elsewhere.
        stop(published);
        assertEquals("活动已结束", toast());
        assertTrue(published.isFinishing());
        waitFor("the list reloaded", () -> column(list, R.id.item_group_list_status_tv).equals(Arrays.asList("已结束", "已结束")));
        assertEquals("4", backend.db.find("teambuy", "id", "2").get("activity_status").getAsString());
    }

    @Test
    public void stoppingAnActivityThatHasAlreadyEndedShowsTheServersMessage() {
        GroupListActivity list = openList();
        NewGroupDetailActivity published = detail(list, 0, R.id.item_group_create_to_detail_btn);
        backend.db.find("teambuy", "id", "2").addProperty("activity_status", "4"); // taken down elsewhere meanwhile
        stop(published);
        // The screen still offers 下架 because it was drawn before the change, so the refusal comes
        // from the server's reply and the detail screen stays open.
        assertEquals("活动未在进行中，无法下架", toast());
        assertFalse(published.isFinishing());
    }

    /** 下架 and the OK of its confirmation. */
    private static void stop(NewGroupDetailActivity detail) {
        // Fails early on a screen that offers no 下架, such as the ended row's.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
        // Both shadows are reset first, so that the latest dialog and the toast read afterwards
        // come from this click and not from an earlier screen.
        ShadowDialog.reset();
        ShadowToast.reset();
        detail.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** Clicks a row's button (a second apart, past the list's double-click guard) and opens the detail screen. */
    static NewGroupDetailActivity detail(GroupListActivity list, int row, int button) {
        // The deadline is computed once, outside the lambda. 1100 ms gives a margin over one
        // second, so two detail calls in a row are both accepted.
        long end = System.currentTimeMillis() + 1100;
        waitFor("the click guard", () -> System.currentTimeMillis() > end);
        rows(list).get(row).findViewById(button).performClick();
        return follow(list, NewGroupDetailActivity.class);
    }

    /**
     * Only children the RecyclerView has laid out are returned; rows scrolled out of view would be
     * missing from the list.
     */
    static List<View> rows(GroupListActivity list) {
        List<View> rows = new ArrayList<>();
        ViewGroup recycler = list.findViewById(R.id.group_list_rl);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    /**
     * Gives one string per attached row, in display order. A row lacking the view fails with a
     * NullPointerException, because getText is called on the null result.
     */
    static List<String> column(GroupListActivity list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
