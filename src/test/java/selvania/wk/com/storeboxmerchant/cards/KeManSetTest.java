/*
 * Covers the 客满满 activity form. It creates a new activity for boss2 through the confirm screen
 * into the statistics screen, checks the form's validation toasts in the order they fire, and
 * lengthens boss1's running activity. settings() marks the merchant's kemm row opened before
 * login, so Cards.open lands on the form. save() clears toasts and idles before each click, so
 * toast() reads only that click's message.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import merchantbackend.Db;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActConfirmActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManActSetActivity;

/**
 * A merchant that has opened 客满满 (boss2's, marked opened as KeManOpenTest leaves it) sets up an activity:
 * the rule, the stores, the dates; then confirms it. boss1's running activity is edited from its
 * statistics screen.
 */
@Config(qualifiers = "h2000dp")
public class KeManSetTest extends AppTestBase {

    private KeManActSetActivity settings() {
        // The kemm row for merchant_id 1 is marked opened before login; the created activity is
        // later found under the same merchant_id.
        backend.db.find("kemm", "merchant_id", "1").addProperty("opened", "1");
        return Cards.open("boss2", "boss2pass", "客满满", KeManActSetActivity.class);
    }

    private static void save(KeManActSetActivity set, int button) {
        ShadowToast.reset();
        Cards.idle();
        set.findViewById(button).performClick();
    }

    @Test
    public void newActivityIsConfirmedAndStarts() {
        KeManActSetActivity set = settings();
        // Two stores load into the grid, and both end up in shop_ids as 11,12.
        waitFor("the stores", () -> ((android.widget.GridView) set.findViewById(R.id.rl_store_list)).getCount() == 2);
        Cards.type(set, R.id.et_order_quantity, "4");
        // The end date is picked before the start date, each one year ahead; the stored start must
        // still come out below the end.
        Cards.pickYear(set, R.id.tv_act_end_time, 1);
        Cards.pickYear(set, R.id.tv_act_start_time, 1);
        save(set, R.id.btn_save_act_set);
        KeManActConfirmActivity confirm = follow(set, KeManActConfirmActivity.class);
        // The confirm screen restates the rule using the typed count 4.
        assertEquals("满4单后返现其中最低单的消费金额至消费者",
                ((TextView) confirm.findViewById(R.id.tv_keman_order_quantity)).getText().toString());
        confirm.findViewById(R.id.btn_act_set_confirm).performClick();
        follow(confirm, KeManActOrderActivity.class);
        // The 保存成功 toast shows only after the confirm screen has moved on to the statistics.
        assertEquals("保存成功", toast());
        JsonObject created = backend.db.find("kemm_activities", "merchant_id", "1");
        assertEquals("11,12", Db.str(created, "shop_ids"));
        assertEquals(4, Db.num(created, "achieve_number_back"));
        // start and end are stored as numeric strings, so they are compared after parsing rather
        // than as text.
        assertTrue(Long.parseLong(Db.str(created, "start")) < Long.parseLong(Db.str(created, "end")));
    }

    @Test
    public void formNeedsARuleOfTwoToTenAndBothDates() {
        KeManActSetActivity set = settings();
        // The checks fire one at a time in this order: a missing count, a count outside 2~10 (1 is
        // rejected, 3 passes), then a missing start date.
        save(set, R.id.btn_save_act_set);
        assertEquals("请输入满返单数", toast());
        Cards.type(set, R.id.et_order_quantity, "1");
        save(set, R.id.btn_save_act_set);
        assertEquals("请输入2~10的整数", toast());
        Cards.type(set, R.id.et_order_quantity, "3");
        save(set, R.id.btn_save_act_set);
        assertEquals("请选择活动开始时间", toast());
        // Picking a date raises its own toast without save(), so toasts are cleared here by hand.
        ShadowToast.reset();
        Cards.pickYear(set, R.id.tv_act_end_time, -1);
        assertEquals("结束时间不能早于当前时间", toast());
        // A past end date is refused as soon as it is picked and leaves the field empty.
        assertEquals("", ((TextView) set.findViewById(R.id.tv_act_end_time)).getText().toString());
    }

    @Test
    public void runningActivityCanOnlyBeLengthened() {
        KeManActOrderActivity stats = Cards.open("boss1", "boss1pass", "客满满", KeManActOrderActivity.class);
        KeManActSetActivity edit = openConfig(stats);
        assertEquals("活动配置修改", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        TextView end = edit.findViewById(R.id.tv_act_end_time);
        waitFor("the running activity", () -> end.getText().length() > 0);
        String before = end.getText().toString();
        ShadowToast.reset();
        // Moving a running activity's end earlier is refused with a toast.
        Cards.pickYear(edit, R.id.tv_act_end_time, -1);
        assertEquals("结束时间只能延后，不能提前", toast());
        Cards.pickYear(edit, R.id.tv_act_end_time, 1);
        // The date text begins with the year, so a year-later end compares greater as a plain
        // string.
        assertTrue(end.getText().toString().compareTo(before) > 0);
        save(edit, R.id.btn_save_act_set_modify);
        follow(edit, KeManActOrderActivity.class);
        assertEquals("修改成功", toast());
        // The stored end is in seconds, hence the factor of 1000; its year minus one must equal
        // the old text's first four characters. For example, an old end of 2021… must be saved
        // with a 2022 year.
        assertEquals(before.substring(0, 4), String.valueOf(Integer.parseInt(
                new java.text.SimpleDateFormat("yyyy").format(new java.util.Date(1000 * Long.parseLong(
                        Db.str(backend.db.find("kemm_activities", "id", "2"), "end"))))) - 1));
    }

    /** The option popup's 活动配置 entry, which the screen listens to. */
    private static KeManActSetActivity openConfig(KeManActOrderActivity stats) {
        stats.findViewById(R.id.btn_right).performClick();
        Cards.popup(R.id.tv_keman_act_config).performClick();
        return follow(stats, KeManActSetActivity.class);
    }
}
