/*
 * Checks the record screens of boss1's store. search types PHONE on the query screen and waits for
 * that customer's two cards. One test reads the first card's consumption rows. Another adjusts a
 * balance and then reads the adjustment record opened from the service popup. statistics opens the
 * plan statistics once the plans are listed, and yesterday switches to the second period tab; two
 * tests use them to read per-plan sums and to see the ordinary-customer row vanish when every plan
 * is stopped.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.CardRemainRecordActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CustomerRechargeQueryActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.PrepayCardStatisticsActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.RechargeCardDetailActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/**
 * The records of 小王便利店's customer cards — one card's consumption, and the balance adjustments;
 * the recharges and the consumption of its card plans over a period.
 */
@Config(qualifiers = "h2000dp")
public class CardRecordsTest extends AppTestBase {
    /**
     * The seeded customer whose first card has remain 35.50.
     */
    private static final String PHONE = "13900000101";

    /** Looks up the cards of the customer with PHONE on the query screen. */
    private static void search(CustomerRechargeQueryActivity query) {
        Cards.type(query, R.id.phonenumber_cardnumber, PHONE);
        Cards.idle();
        query.findViewById(R.id.btn_query).performClick();
        // Two adjust buttons mean both cards are listed; the looper is then run so the next click
        // is taken.
        waitFor("the customer's cards", () -> Cards.column(query, R.id.btn_adjust_card_remain).size() == 2);
        Cards.idle();
    }

    @Test
    public void aCardsConsumptionIsListedNewestFirst() {
        CustomerRechargeQueryActivity query = Cards.open("boss1", "boss1pass", "充值查询", CustomerRechargeQueryActivity.class);
        search(query);
        // The first tv_consume_info belongs to the first card.
        query.findViewById(R.id.tv_consume_info).performClick();
        RechargeCardDetailActivity detail = follow(query, RechargeCardDetailActivity.class);
        waitFor("the consumption", () -> Cards.column(detail, R.id.tv_fee).size() == 3);
        // Newest first, each balance follows from the row below it: 120.00 after the +120.00
        // recharge, then 120.00 − 50.00 = 70.00, then 70.00 − 34.50 = 35.50.
        assertEquals(Arrays.asList("消费", "消费", "充值"), Cards.column(detail, R.id.tv_type));
        assertEquals(Arrays.asList("-34.50", "-50.00", "+120.00"), Cards.column(detail, R.id.tv_fee));
        assertEquals(Arrays.asList("余额：35.50", "余额：70.00", "余额：120.00"), Cards.column(detail, R.id.tv_balance));
    }

    @Test
    public void anAdjustmentShowsInTheRecords() {
        // The query screen is reached through the service popup, so the service screen stays
        // behind it and can open the records screen afterwards.
        NewPrepayCardServiceActivity service = Cards.open("boss1", "boss1pass", "储值卡", NewPrepayCardServiceActivity.class);
        Cards.idle();
        service.findViewById(R.id.tv_right).performClick();
        Cards.popup(R.id.tv_query).performClick();
        CustomerRechargeQueryActivity query = follow(service, CustomerRechargeQueryActivity.class);
        search(query);
        Dialog adjust = Cards.adjust(query, backend, PHONE);
        adjust.findViewById(R.id.btn_confirm_adjust).performClick();
        // The adjustment counts as done once its log row for recharge 1 exists in the backend.
        waitFor("the adjustment", () -> !backend.db.where("card_adjust_logs", "recharge_id", "1").isEmpty());
        ServerCenter.drainStarted(query);
        Cards.idle();
        // The records screen is reached through the same title-bar popup on the service screen.
        service.findViewById(R.id.tv_right).performClick();
        Cards.popup(R.id.tv_remain_adjustment_record).performClick();
        CardRemainRecordActivity records = follow(service, CardRemainRecordActivity.class);
        waitFor("the adjustment record", () -> Cards.column(records, R.id.tv_card_number).size() == 1);
        assertEquals(Arrays.asList("卡号：NO1"), Cards.column(records, R.id.tv_card_number));
        assertEquals(Arrays.asList("充100返20"), Cards.column(records, R.id.tv_card_name));
        // The record's before and after balances come from the adjustment: 35.50 before, 30.00 as
        // typed in the dialog.
        assertEquals(Arrays.asList("35.50元"), Cards.column(records, R.id.tv_card_pre_remain));
        assertEquals(Arrays.asList("30.00元"), Cards.column(records, R.id.tv_card_current_remain));
        assertEquals(Arrays.asList("操作账号：boss1"), Cards.column(records, R.id.tv_card_operation_account));
    }

    /** The statistics from the card plans' menu, opened once the plans are listed (their list tells whether the shop may pull in new members). */
    private static PrepayCardStatisticsActivity statistics() {
        NewPrepayCardServiceActivity service = Cards.open("boss1", "boss1pass", "储值卡", NewPrepayCardServiceActivity.class);
        // empty_view goes GONE once the plan list has loaded, and the statistics entry is only
        // used after that.
        waitFor("the card plans", () -> service.findViewById(R.id.empty_view).getVisibility() == android.view.View.GONE);
        Cards.idle();
        service.findViewById(R.id.tv_right).performClick();
        Cards.popup(R.id.tv_statistics).performClick();
        return follow(service, PrepayCardStatisticsActivity.class);
    }

    private static void yesterday(PrepayCardStatisticsActivity stats) {
        ((android.support.design.widget.TabLayout) stats.findViewById(R.id.period_tab)).getTabAt(1).select();
        // Yesterday has a single recharge total row.
        waitFor("yesterday's recharges", () -> Cards.column(stats, R.id.prepay_card).size() == 1);
    }

    @Test
    public void yesterdaysRechargesAndConsumptionAreSummedPerPlan() {
        PrepayCardStatisticsActivity stats = statistics();
        // The first tab opens with a ¥0.00 total, because nothing is recorded for today.
        waitFor("today's empty statistics", () -> "¥0.00".equals(Cards.column(stats, R.id.prepay_card_total).get(0)));
        assertEquals(Arrays.asList("全部门店"), Cards.column(stats, R.id.shop_name));
        yesterday(stats);
        // The ordinary-customer discount row shows while at least one plan is recharging.
        assertEquals("a plan is recharging", Arrays.asList("普通顾客优惠"), Cards.column(stats, R.id.ordinary_customers));
        assertEquals(Arrays.asList("充值总额:100.00"), Cards.column(stats, R.id.prepay_card));
        assertEquals(Arrays.asList("(充值100返20)"), Cards.column(stats, R.id.prepay_money));
        assertEquals(Arrays.asList("¥100.00"), Cards.column(stats, R.id.prepay_card_total));
        Cards.idle();
        stats.findViewById(R.id.prepaid_card_consumption).performClick();
        // Switching to consumption replaces the total label; the wait ends when it reads 34.50.
        waitFor("yesterday's consumption", () -> Cards.column(stats, R.id.prepay_card).equals(Arrays.asList("消费总额:34.50")));
        assertEquals(Arrays.asList("¥34.50"), Cards.column(stats, R.id.prepay_other_money));
    }

    @Test
    public void withEveryPlanStoppedTheOrdinaryCustomerDiscountIsNotOffered() {
        for (String id : new String[]{"1", "2"}) {
            // The backend rows are changed in memory before any screen opens, so both plans load
            // as stopped.
            backend.db.find("cards", "id", id).addProperty("stopped", "1");
        }
        PrepayCardStatisticsActivity stats = statistics();
        yesterday(stats);
        assertEquals(Arrays.asList("充值总额:100.00"), Cards.column(stats, R.id.prepay_card));
        // column only collects shown views, so an empty list means the row is hidden or absent.
        // Yesterday's recharge total still shows.
        assertEquals(Arrays.asList(), Cards.column(stats, R.id.ordinary_customers));
    }
}
