/*
 * Exercises boss1's running 客满满 statistics screen and the screens reached from it: the
 * participants with their sort toggle, the cashback list, the history of ended activities, the
 * poster popup that hands a poster id to the fan push screen, and stopping the activity. Every
 * test starts from stats(), which returns only once both the figures and the store filter are
 * loaded. Tests then assert displayed strings and, where an action writes, the backend db rows.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import merchantbackend.Db;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActSetActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManBackMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManHistoryActActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManJoinNumberActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManOpenedHaveOveredActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PushListFansActivity;

/**
 * boss1's running 客满满 activity (满3单返最低一单; 顾客D 3 orders, 小李 and 阿May 2 each, one
 * earlier activity ended): its statistics, participants, cashback, history, and stopping it.
 */
@Config(qualifiers = "h2000dp")
public class KeManMonitorTest extends AppTestBase {

    private static KeManActOrderActivity stats() {
        KeManActOrderActivity stats = Cards.open("boss1", "boss1pass", "客满满", KeManActOrderActivity.class);
        // The wait covers both the join number and the 全部门店 filter title, so both the figures and
        // the store filter have filled in before any assertion reads the screen.
        waitFor("the statistics and the store filter", () -> text(stats, R.id.tv_join_number).length() > 0
                && "全部门店".equals(text(stats, R.id.tv_filterTile)));
        return stats;
    }

    private static String text(android.app.Activity screen, int id) {
        // The view is cast to TextView, so the id must name a TextView or a subclass; anything
        // else throws ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsAddUpTheActivitysOrders() {
        KeManActOrderActivity stats = stats();
        assertEquals("3", text(stats, R.id.tv_order_number));
        assertEquals("1", text(stats, R.id.tv_before_order_number));
        assertEquals("¥ 76.93", text(stats, R.id.tv_actual_income));
        assertEquals("（7单)", text(stats, R.id.tv_all_orders));
        assertEquals("3", text(stats, R.id.tv_join_number));
        // Consumption per person is the due amount over the participants: 200.50 / 3 = 66.833…,
        // shown to two places as 66.83.
        assertEquals("66.83", text(stats, R.id.tv_consumption_per_person));
        assertEquals("1", text(stats, R.id.tv_return_people));
        assertEquals("¥ 20.00", text(stats, R.id.tv_return_money));
        // The due amount is displayed with two spaces after ¥, unlike the other figures, and the
        // expected string copies that exactly.
        assertEquals("¥  200.50", text(stats, R.id.tv_due_money));
        assertEquals("¥ 5.00", text(stats, R.id.tv_discounts_money));
        assertEquals("¥ 4.01", text(stats, R.id.tv_coalition_money));
        // Five day rows are expected: one 3-order day and four 1-order days, 3+1+1+1+1 = 7 orders,
        // matching the （7单) total above.
        waitFor("the days", () -> Cards.column(stats, R.id.tv_keman_order_num).size() == 5);
        assertEquals(Arrays.asList("3单", "1单", "1单", "1单", "1单"), Cards.column(stats, R.id.tv_keman_order_num));
    }

    @Test
    public void participantsAndCashbackOpenFromTheirFigures() {
        KeManActOrderActivity stats = stats();
        stats.findViewById(R.id.rl_join_number).performClick();
        KeManJoinNumberActivity people = follow(stats, KeManJoinNumberActivity.class);
        waitFor("the participants", () -> Cards.column(people, R.id.tv_customer_name).size() == 3);
        assertEquals(Arrays.asList("阿May", "顾客D", "小李"), Cards.column(people, R.id.tv_customer_name));
        // In the default order the tv_back_money_sum column reads 2, 3, 2 for 阿May, 顾客D and 小李.
        assertEquals(Arrays.asList("2", "3", "2"), Cards.column(people, R.id.tv_back_money_sum));
        ((android.widget.CheckBox) people.findViewById(R.id.cb_join_sum)).setChecked(true);
        // Checking cb_join_sum re-sorts ascending, so both 2s come before the 3; the wait polls
        // because the list refreshes after the toggle.
        waitFor("fewest visits first", () -> Cards.column(people, R.id.tv_back_money_sum).equals(Arrays.asList("2", "2", "3")));
        // Pending work is run before the stats screen underneath is clicked again.
        Cards.idle();
        stats.findViewById(R.id.rl_return_people).performClick();
        KeManBackMoneyActivity back = follow(stats, KeManBackMoneyActivity.class);
        waitFor("the cashback", () -> text(back, R.id.tv_all_back_money).length() > 0);
        // Only 顾客D reached 3 orders, so there is a single cashback row and the total equals it:
        // 20.00.
        assertEquals("20.00元", text(back, R.id.tv_all_back_money));
        assertEquals(Arrays.asList("顾客D"), Cards.column(back, R.id.tv_customer_name));
        assertEquals(Arrays.asList("20.00"), Cards.column(back, R.id.tv_back_money_sum));
    }

    @Test
    public void historyListsTheEndedActivity() {
        KeManActOrderActivity stats = stats();
        stats.findViewById(R.id.btn_right).performClick();
        // The right-hand button opens an option popup, and its entries are clicked by id through
        // Cards.popup.
        Cards.popup(R.id.tv_keman_history_statistics).performClick();
        KeManHistoryActActivity history = follow(stats, KeManHistoryActActivity.class);
        waitFor("the ended activity", () -> Cards.column(history, R.id.tv_act_time_scope).size() == 1);
        // Only the earlier, ended activity is listed; its period is shown as start~end with
        // slashes.
        assertEquals("活动时间：2020/09/13~2020/11/10", Cards.column(history, R.id.tv_act_time_scope).get(0));
        assertEquals(Arrays.asList("25.00元"), Cards.column(history, R.id.tv_return_money));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster window shows the downloaded poster by its file's address
    public void thePosterEntryShowsTheActivitysPosterToGrantToFans() {
        KeManActOrderActivity stats = stats();
        stats.findViewById(R.id.btn_right).performClick();
        Cards.popup(R.id.tv_keman_act_poster).performClick();
        // The poster window appears asynchronously, so the wait ends only when its grant button
        // can be found.
        waitFor("the poster", () -> Cards.popup(R.id.btn_grant_poster) != null);
        // Activity 2 is boss1's running one, and its poster_id kp2 is the value the grant intent
        // must carry.
        assertEquals("kp2", Db.str(backend.db.find("kemm_activities", "id", "2"), "poster_id"));
        Cards.popup(R.id.btn_grant_poster).performClick();
        // The fan screen is started for a result, so it is read from the shadow's next
        // started-for-result intent rather than through follow.
        Intent grant = shadowOf(stats).getNextStartedActivityForResult().intent;
        assertEquals(PushListFansActivity.class.getName(), grant.getComponent().getClassName());
        assertEquals("kp2", grant.getStringExtra("promotionID"));
    }

    @Test
    public void stoppingEndsTheActivityAndShowsItsResult() {
        KeManActOrderActivity stats = stats();
        stats.findViewById(R.id.btn_right).performClick();
        Cards.popup(R.id.tv_keman_act_config).performClick();
        KeManActSetActivity edit = follow(stats, KeManActSetActivity.class);
        // For a running activity the cancel button is labelled 停止 instead of offering to cancel a
        // draft.
        assertEquals("停止", text(edit, R.id.tv_cancel));
        waitFor("the running activity", () -> text(edit, R.id.tv_act_end_time).length() > 0);
        edit.findViewById(R.id.tv_cancel).performClick();
        // Stopping happens only after OK in the confirmation dialog; the ended-result screen is
        // followed from the edit screen after that.
        dialog("您确定停止当前的客满满活动吗？").findViewById(R.id.btn_ok).performClick();
        KeManOpenedHaveOveredActivity over = follow(edit, KeManOpenedHaveOveredActivity.class);
        waitFor("the result", () -> text(over, R.id.tv_join_number).length() > 0);
        // The result screen repeats the statistics: the same 3 participants and ¥ 20.00 cashback.
        assertEquals("3", text(over, R.id.tv_join_number));
        assertEquals("¥ 20.00", text(over, R.id.tv_return_money));
        // The backend marks activity 2 ended with the string "1".
        assertTrue("1".equals(Db.str(backend.db.find("kemm_activities", "id", "2"), "ended")));
    }
}
