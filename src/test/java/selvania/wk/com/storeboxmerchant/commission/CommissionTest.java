/*
 * Checks the commission screens against the test backend's commissions table. Most tests insert a
 * few rows for shop 21 through commission(), open a screen from the 佣金 tab or from the floating
 * my-commission entry, and wait until the expected totals and rows appear. shown() lays a screen
 * out and collects its texts, row() climbs from a text to its list item, and follow() moves from
 * one screen to the one a tap started. The last tests go on from my commission to the commission
 * account, move settled commission into the merchant's balance, and check the stored
 * withdrawals_amount.
 */
package selvania.wk.com.storeboxmerchant.commission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.CommissionStaffActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.EarnMethodActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.LastPageCommissActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.StorePowderCommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.TableCommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.CommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MoneyInOrOutActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MoneyInOutDetailActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MyCommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.HomeWebActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/**
 * My commission behind the floating entry, the commission screens behind the 佣金 tab's sources, each from
 * the store's commissions, the money-making tips and the commission account.
 */
public class CommissionTest extends AppTestBase {

    /**
     * Inserts one commission row for shop 21. who names the column that holds the earner (staff or
     * fan), and settled is stored as "1" or "0". daysAgo sets the day the commission counts for:
     * as the my-commission figures show, 0 is today and 1 is yesterday.
     */
    private void commission(String source, String fee, boolean settled, String who, String name, int fanDays, int daysAgo) {
        JsonObject c = new JsonObject();
        c.addProperty("shop_id", "21");
        c.addProperty("source", source);
        c.addProperty("fee", fee);
        c.addProperty("days_ago", daysAgo);
        c.addProperty("settled", settled ? "1" : "0");
        c.addProperty(who, name);
        c.addProperty("fan_days", fanDays);
        // Writes under backend.db's monitor, the same one the paster_items loop below takes, so
        // the insert never interleaves with other code that locks that object.
        synchronized (backend.db) {
            backend.db.insert("commissions", c);
        }
    }

    /** Logs in as boss1 and opens the 佣金 tab. */
    private static MainActivity commissionTab() {
        MainActivity main = ServerCenter.open().get();
        ViewGroup root = (ViewGroup) main.findViewById(R.id.layout_content).getParent();
        // The TabLayout is found without an id, as the sibling right after layout_content in their
        // shared parent.
        TabLayout tabs = (TabLayout) root.getChildAt(root.indexOfChild(main.findViewById(R.id.layout_content)) + 1);
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        // A filled tv_total_fee shows that the tab's data has arrived before any figure is tapped.
        waitFor("the commission tab", () -> ((TextView) main.findViewById(R.id.tv_total_fee)).getText().length() > 0);
        ServerCenter.drainStarted(main);
        return main;
    }

    /** Logs in as boss1, opens the 佣金 tab and taps the source's figure. */
    private static <T extends Activity> T open(int figure, Class<T> screen) {
        MainActivity main = commissionTab();
        // figure is the id of the tapped source total, for example tv_clerk_fee for the staff
        // screen.
        main.findViewById(figure).performClick();
        return follow(main, screen);
    }

    /** Hands the floating entry a touch event at this x on the screen. */
    private static void touch(View entry, int action, int x) {
        // Both times and the meta state are 0 and only x varies; y stays 10 px below the entry's
        // top for every event of a gesture.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, entry.getTop() + 10, 0);
        entry.dispatchTouchEvent(event);
        // Recycling returns the event to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    /** Logs in as boss1 and taps the floating entry over the tabs. */
    private static MyCommissionActivity myCommission() {
        MainActivity main = ServerCenter.open().get();
        View entry = main.findViewById(R.id.iv_my_commission);
        // A DOWN and an UP at the same x with no MOVE between them count as a tap, which opens my
        // commission; the drag test sends a MOVE instead.
        touch(entry, MotionEvent.ACTION_DOWN, entry.getLeft() + 10);
        touch(entry, MotionEvent.ACTION_UP, entry.getLeft() + 10);
        MyCommissionActivity mine = follow(main, MyCommissionActivity.class);
        // scroll_view turning visible marks my commission's data as loaded.
        waitFor("my commission", () -> mine.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return mine;
    }

    /** The list's row that shows this text in the view with this id. */
    private static View row(RecyclerView list, int id, String text) {
        View row = ServerCenter.find(list, id, text);
        // Climbs from the matching text view to the list's direct child, the item view that takes
        // clicks and holds the row's other views.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the tip 桌贴引流三步法 of this list and checks the article that it opens. */
    private static void opensTheTip(Activity from, RecyclerView list) {
        row(list, R.id.tv_text_des, "桌贴引流三步法").performClick();
        HomeWebActivity article = follow(from, HomeWebActivity.class);
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/earn?id=1",
                shadowOf((WebView) article.findViewById(R.id.home_webview)).getLastLoadedUrl());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts shown on the screen once laid out, " | " between them. */
    private static String shown(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Measuring and laying out the decor at exactly 1080 by 4000 px gives the lists room to
        // lay out their rows, so the texts read below include them.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return selvania.wk.com.storeboxmerchant.Screens.texts(a);
    }

    @Test
    public void staffCommissionSumsEachClerkBestFirst() {
        commission("clerk", "4.00", true, "staff", "店员小周", 0, 0);
        commission("clerk", "2.50", false, "staff", "店员小周", 0, 0);
        commission("clerk", "8.00", false, "staff", "店员小李", 0, 0);
        CommissionStaffActivity staff = open(R.id.tv_clerk_fee, CommissionStaffActivity.class);
        // Each clerk's rows are summed: 小周 has 4.00 + 2.50 = 6.50 and 小李 has 8.00, 14.50 in all,
        // of which only the settled 4.00 shows as 已结算.
        waitFor("the staff totals", () -> "14.50".equals(text(staff, R.id.tv_staff_commission)));
        assertEquals("已结算:4.00", text(staff, R.id.tv_withdraw_commission));
        waitFor("the staff list", () -> shown(staff).contains("店员小周"));
        String shown = shown(staff);
        // Best first: 小李's 8.00 is placed above 小周's 6.50.
        assertTrue(shown, shown.indexOf("店员小李") < shown.indexOf("店员小周"));
        assertTrue(shown, shown.contains("6.50"));
    }

    @Test
    public void fanCommissionListsTheFansByRecencyOrByContribution() {
        commission("follow", "1.00", false, "fan", "小王", 1, 0);
        StorePowderCommissionActivity fans = open(R.id.tv_follow_fee, StorePowderCommissionActivity.class);
        // The inserted 1.00 brings the total to 4.20, so the shop already had 3.20 of fan
        // commission, which my commission later shows as 顾客D's; those two fans make the count 2.
        waitFor("the fan totals", () -> "4.20".equals(text(fans, R.id.tv_store_powder_commission)));
        assertEquals("已结算:0.00", text(fans, R.id.tv_clear_store_powder_commission));
        assertEquals("2", text(fans, R.id.tv_my_store_powder_commission));
        waitFor("the recent fans", () -> shown(fans).contains("小王"));
        // By recency 小王 leads; after the switch below, 顾客D's 3.20 outranks 小王's 1.00 by
        // contribution.
        assertTrue(shown(fans).indexOf("小王") < shown(fans).indexOf("顾客D"));

        fans.findViewById(R.id.lily_contribution).performClick();
        waitFor("the fans by contribution", () -> shown(fans).contains("小王") && shown(fans).indexOf("顾客D") < shown(fans).indexOf("小王"));
    }

    @Test
    public void stickerCommissionShowsVisitsStickersAndItsOrders() {
        // Nothing is inserted here, so the sticker figures are the shop's rows already in the
        // backend, all 12.50 of them settled.
        TableCommissionActivity table = open(R.id.tv_stick_fee, TableCommissionActivity.class);
        waitFor("the sticker totals", () -> "12.50".equals(text(table, R.id.tv_staff_commission)));
        assertEquals("已结算:12.50", text(table, R.id.tv_withdraw_commission));
        assertEquals("55", text(table, R.id.tv_table_num));
        assertEquals("2", text(table, R.id.tv_shop_num));
        assertEquals("1", text(table, R.id.tv_sales_num));
        waitFor("the sticker orders", () -> shown(table).contains("服务贴点单"));
    }

    @Test
    public void paymentPageCommissionListsItsOrders() {
        LastPageCommissActivity tail = open(R.id.tv_pay_tail_fee, LastPageCommissActivity.class);
        waitFor("the payment-page totals", () -> "1.80".equals(text(tail, R.id.tv_staff_commission)));
        assertEquals("已结算:0.00", text(tail, R.id.tv_withdraw_commission));
        waitFor("its orders", () -> shown(tail).contains("支付尾页广告"));
    }

    @Test
    public void theTabListsTheTipsAndOneOpensItsArticle() {
        MainActivity main = commissionTab();
        waitFor("the tips on the tab", () -> shown(main).contains("桌贴引流三步法"));
        // The tab's tip list and the full tips list (recyclerview_name) must open the same article
        // url.
        opensTheTip(main, main.findViewById(R.id.recyclerview_earn_method));
    }

    @Test
    public void theWholeTipsListOpensTheirArticle() {
        EarnMethodActivity tips = open(R.id.rl_earn_method, EarnMethodActivity.class);
        waitFor("the tips", () -> shown(tips).contains("桌贴引流三步法"));
        opensTheTip(tips, tips.findViewById(R.id.recyclerview_name));
    }

    @Test
    public void draggingTheFloatingEntryLeavesItOnTheNearerSideWithoutOpeningMyCommission() {
        MainActivity main = ServerCenter.open().get();
        View entry = main.findViewById(R.id.iv_my_commission);
        int width = main.getResources().getDisplayMetrics().widthPixels;
        // The entry starts flush against the right edge.
        assertEquals(width, entry.getRight());
        touch(entry, MotionEvent.ACTION_DOWN, width - 10);
        // Dragging to just left of the middle (width / 2 - 10) makes the left side the nearer one,
        // so on release the entry snaps to left 0; the MOVE makes the gesture a drag, so no screen
        // is started.
        touch(entry, MotionEvent.ACTION_MOVE, width / 2 - 10);
        touch(entry, MotionEvent.ACTION_UP, width / 2 - 10);
        assertEquals(0, entry.getLeft());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myCommissionShowsYesterdaysFiguresItsTotalsTheFansByContributionTheStickerTipAndTheBalanceItsAccountMovesTo() {
        // daysAgo 1 puts the settled 6.00 in yesterday's figures, while the 2.00 counts for today.
        commission("clerk", "6.00", true, "staff", "店员小周", 0, 1);
        commission("clerk", "2.00", false, "staff", "店员小周", 0, 0);
        synchronized (backend.db) {
            // Switching every sticker item of shop 21 off is what makes rely_not_open visible
            // below.
            for (JsonObject item : backend.db.where("paster_items", "shop_id", "21")) {
                item.addProperty("switch", 0);
            }
        }
        MyCommissionActivity mine = myCommission();
        // yesterday: the sticker's 12.50, the fan's 3.20 and the clerk's 6.00; today: the payment page's 1.80 and 2.00
        assertEquals("21.70", text(mine, R.id.tv_yesterday));
        // 25.50 is yesterday's 21.70 plus today's 1.80 and 2.00.
        assertEquals("25.50", text(mine, R.id.tv_sum));
        assertEquals(List.of("3.20", "12.50", "6.00", "0.00"), figures(mine));
        // no service sticker switched on: the tip to open them
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rely_not_open).getVisibility());
        assertEquals("1", text(mine, R.id.tv_headcount));
        assertEquals("0", text(mine, R.id.tv_today));
        assertTrue(shown(mine), shown(mine).contains("顾客D | 3.20"));
        // the hint beside the headcount explains the fans' commission
        mine.findViewById(R.id.iv_hint).performClick();
        // Dismissing the hint dialog clears the way for the taps that follow.
        dialog("终身消费订单金额的10%分佣").dismiss();

        // Runs the queued main-thread work, so the screen has settled before the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.rely_sum).performClick();
        // rely_sum switches to the all-time figures: staff becomes 6.00 + 2.00 = 8.00 and the
        // fourth slot 1.80, and 3.20 + 12.50 + 8.00 + 1.80 = 25.50 matches tv_sum.
        assertEquals(List.of("3.20", "12.50", "8.00", "1.80"), figures(mine));

        // its commission account moves the settled 18.50 out to the merchant's balance
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.tv_into_commission).performClick();
        CommissionActivity account = follow(mine, CommissionActivity.class);
        // 18.50 is the settled part, the sticker's 12.50 plus the clerk's 6.00; the unsettled 2.00
        // stays behind.
        waitFor("the commission account", () -> "18.50".equals(text(account, R.id.tv_commission_out)) && shown(account).contains("服务贴点单"));
        account.findViewById(R.id.tv_roll_out).performClick();
        assertEquals("164.50元", text(follow(account, MoneyInOrOutActivity.class), R.id.tv_balance));
    }

    /** My commission's fan, sticker, staff and award figures. */
    private static List<String> figures(MyCommissionActivity mine) {
        return List.of(text(mine, R.id.tv_attention), text(mine, R.id.tv_table_stick), text(mine, R.id.tv_staff), text(mine, R.id.tv_award));
    }

    @Test
    public void theStaffContributionsRankYesterdaysOrAllTheirCommission() {
        commission("clerk", "6.00", false, "staff", "店员小周", 0, 1);
        commission("clerk", "2.00", false, "staff", "店员小李", 0, 1);
        // The settled 9.00 is three days old, so it only counts once all commission is shown.
        commission("clerk", "9.00", true, "staff", "店员小李", 0, 3);
        MyCommissionActivity mine = myCommission();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        mine.findViewById(R.id.rely_staff).performClick();
        // This is the merchant package's CommissionStaffActivity, written out in full because the
        // commission package's class of the same simple name is imported.
        selvania.wk.com.storeboxmerchant.activity.merchant.CommissionStaffActivity staff =
                follow(mine, selvania.wk.com.storeboxmerchant.activity.merchant.CommissionStaffActivity.class);
        waitFor("yesterday's contributions", () -> shown(staff).contains("店员小周 | 6.00 | 店员小李 | 2.00"));

        staff.findViewById(R.id.tv_staff_total).performClick();
        // Over all time, 小李's 2.00 + 9.00 = 11.00 ranks above 小周's 6.00, while yesterday 小周's 6.00
        // led 小李's 2.00.
        waitFor("all contributions", () -> shown(staff).contains("店员小李 | 11.00 | 店员小周 | 6.00"));
    }

    @Test
    public void theCommissionAccountShowsItsCommissionAndMovesTheSettledPartToTheBalance() {
        // LocalDate.toString gives the yyyy-MM-dd form that the rows' tv_time must show.
        String yesterday = LocalDate.now().minusDays(1).toString();
        MainActivity main = ServerCenter.open().get();
        ServerCenter.tab(main, "我的");
        waitFor("the 我的 tab", () -> main.findViewById(R.id.set_my_wallet) != null);
        ServerCenter.drainStarted(main);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.set_my_wallet).performClick();
        FundSettlementActivity wallet = follow(main, FundSettlementActivity.class);
        // Nothing is inserted here, so the wallet's 12.50 is the sticker's settled commission.
        waitFor("the wallet's commission", () -> "佣金金额: 12.50".equals(text(wallet, R.id.tv_commission)));
        ServerCenter.settle();
        ServerCenter.drainStarted(wallet);
        wallet.findViewById(R.id.tv_roll_out).performClick();
        CommissionActivity account = follow(wallet, CommissionActivity.class);
        waitFor("the commission account", () -> "12.50".equals(text(account, R.id.tv_commission_finish)));
        // The 5.00 waiting is the payment page's 1.80 plus the fans' 3.20, both still unsettled.
        assertEquals("5.00", text(account, R.id.tv_commission_wait));
        assertEquals("12.50", text(account, R.id.tv_commission_out));
        // Unlike the my-commission test, this one switches no sticker item off, so ll_no_stick
        // stays hidden.
        assertEquals(View.GONE, account.findViewById(R.id.ll_no_stick).getVisibility());
        waitFor("its orders", () -> shown(account).contains("服务贴点单") && shown(account).contains("支付尾页广告"));
        assertEquals("已结算 " + yesterday, state(account, "服务贴点单"));
        assertEquals("待结算 " + LocalDate.now(), state(account, "支付尾页广告"));

        ServerCenter.drainStarted(account);
        account.findViewById(R.id.tv_roll_out).performClick();
        MoneyInOrOutActivity out = follow(account, MoneyInOrOutActivity.class);
        assertEquals("164.50元", text(out, R.id.tv_balance));
        // Keys 1 and then 3 enter 13, more than the 12.50 that can move out, so 转出 is refused with
        // a toast.
        for (int key : new int[]{R.id.one, R.id.three}) {
            out.findViewById(key).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        org.robolectric.shadows.ShadowToast.reset();
        out.findViewById(R.id.btn_out).performClick();
        assertEquals("您转出的金额大于可转出总金额", toast());
        // Deleting the 3 and adding 0 turns 13 into 10, which fits within 12.50.
        out.findViewById(R.id.delete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        out.findViewById(R.id.zero).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        out.findViewById(R.id.btn_out).performClick();
        // The confirm dialog's btn_ok carries out the transfer.
        dialog(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        follow(out, MoneyInOutDetailActivity.class);
        // 174.50 is the 164.50 shown before plus the 10 moved.
        assertEquals("174.50", backend.db.find("merchants", "id", "2").get("withdrawals_amount").getAsString());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.set_my_wallet).performClick();
        FundSettlementActivity after = follow(main, FundSettlementActivity.class);
        // The wallet's commission drops by the 10 moved: 12.50 - 10 = 2.50.
        waitFor("the wallet's commission after", () -> "佣金金额: 2.50".equals(text(after, R.id.tv_commission)));
    }

    /** The label and time of the commission order row for these goods. */
    private static String state(CommissionActivity account, String goods) {
        // Rows label their goods as "商品名称:" followed by the name, so the prefix is needed for a
        // match.
        View row = row(account.findViewById(R.id.recyclerview), R.id.tv_goods_name, "商品名称:" + goods);
        return ((TextView) row.findViewById(R.id.tv_type)).getText() + " " + ((TextView) row.findViewById(R.id.tv_time)).getText();
    }
}
