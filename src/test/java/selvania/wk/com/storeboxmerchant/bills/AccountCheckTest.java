/*
 * Tests the account-check screen of the service centre against the seeded shop 小王便利店. Each test
 * opens Main on the service centre, clicks the item by its label, follows into
 * NewAccountCheckActivity and waits for figures that arrive from the backend. The first test
 * checks the week's sums, then adds a refund to the payments table and checks that the next query
 * counts it. The second test taps each figure to open CheckStandOrderActivity and reads rows with
 * column, which walks the whole visible view tree. The tall screen set in @Config lets lists lay
 * out enough rows for column to find them as views.
 */
package selvania.wk.com.storeboxmerchant.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.CheckStandOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewAccountCheckActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewScanCodeActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** 盒子对账 sums the shop's collections and takeout/dine-in orders of a period, less refunds; a figure opens its orders, a row its detail. */
@Config(qualifiers = "h2000dp")
public class AccountCheckTest extends AppTestBase {

    @Test
    public void theLastSevenDaysOfTheShop() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "盒子对账");
        NewAccountCheckActivity check = follow(main, NewAccountCheckActivity.class);
        assertEquals("小王便利店", text(check, R.id.tv_check_shop));
        // Today is the default period, shown as a single date.
        assertEquals(LocalDate.now().toString(), text(check, R.id.tv_time_scope));
        // Waits for the first load so that a late reply for today cannot overwrite the week's
        // figures checked below.
        waitFor("today's figures", () -> !text(check, R.id.tv_actual_fee).isEmpty());

        check.findViewById(R.id.tv_week).performClick();
        // Seven days counting today, so the range starts six days back.
        assertEquals(LocalDate.now().minusDays(6) + " 至 " + LocalDate.now(), text(check, R.id.tv_time_scope));
        // The actual fee is common plus business less refunds: 42.50 + 195.90 − 2.50 = 235.90; the
        // 20.00 card figure is not added on top.
        waitFor("the week's figures", () -> "235.90".equals(text(check, R.id.tv_actual_fee)));
        assertEquals("普通收款：42.50", text(check, R.id.tv_common_fee));
        assertEquals("外卖/点餐收入：195.90", text(check, R.id.tv_business_fee));
        assertEquals("储值卡收款：20.00", text(check, R.id.tv_card_fee));
        assertEquals("退款：2.50（1笔）", text(check, R.id.tv_refund_fee));

        // a refund made meanwhile counts on the next look
        backend.db.find("payments", "id", "1").addProperty("refunded", "10.00");
        // The week is asked for again so that the new refund row is read.
        check.findViewById(R.id.tv_week).performClick();
        waitFor("the new figures", () -> "225.90".equals(text(check, R.id.tv_actual_fee)));
        assertEquals("退款：12.50（2笔）", text(check, R.id.tv_refund_fee));
    }

    @Test
    public void aFigureOpensTheOrdersOfItsKind() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "盒子对账");
        NewAccountCheckActivity check = follow(main, NewAccountCheckActivity.class);
        waitFor("today's figures", () -> !text(check, R.id.tv_actual_fee).isEmpty());
        check.findViewById(R.id.tv_week).performClick();
        waitFor("the week's figures", () -> "235.90".equals(text(check, R.id.tv_actual_fee)));

        CheckStandOrderActivity refunds = orders(check, R.id.tv_refund_fee);
        assertEquals("退款订单", text(refunds, R.id.title));
        // The one refund row belongs to payment PAY2, and its amount is listed as negative.
        waitFor("the refund", () -> column(refunds, R.id.tv_orderOrRefundNum).equals(Arrays.asList("退款单号：PAY2")));
        assertEquals(Arrays.asList("-2.5"), column(refunds, R.id.tv_shouldIncome));
        assertEquals(Arrays.asList("退款成功"), column(refunds, R.id.tv_refundStatus));
        // its row opens that payment: 12.50 by Alipay 200 minutes ago from a payer who is no fan, 2.50 of it refunded
        refunds.findViewById(R.id.rl_orderListItem).performClick();
        NewScanCodeActivity payment = follow(refunds, NewScanCodeActivity.class);
        waitFor("the payment", () -> "订单号: PAY2".equals(text(payment, R.id.tv_orderOrRefundNum)));
        assertEquals(Arrays.asList("部分退款", "￥12.50", "12.50", "支付宝", "支付宝用户"), Arrays.asList(text(payment, R.id.tv_type),
                text(payment, R.id.tv_bill_money), text(payment, R.id.tv_accounts), text(payment, R.id.tv_channel), text(payment, R.id.tv_member_name)));
        // The time is shown as date, space, time; swapping the space for T gives the ISO form
        // LocalDateTime.parse needs.
        LocalDateTime paid = LocalDateTime.parse(text(payment, R.id.tv_time).replace(' ', 'T'));
        // Allows a minute either way around the seeded 200 minutes ago, since the seed and this
        // check run at slightly different moments.
        assertTrue(paid.toString(), Math.abs(Duration.between(LocalDateTime.now().minusMinutes(200), paid).getSeconds()) < 60);

        CheckStandOrderActivity card = orders(check, R.id.tv_card_fee);
        assertEquals("储值卡支付订单", text(card, R.id.title));
        // A single order carries card money, and its 20.0 matches the card figure on the check
        // screen.
        waitFor("the order paid partly by card", () -> column(card, R.id.tv_orderOrRefundNum).equals(Arrays.asList("订单号：DC202106010007")));
        assertEquals(Arrays.asList("20.0(储值卡)"), column(card, R.id.tv_prepay_card_income));

        // 外卖/点餐收入: a list to filter, scan payments first; the shop has takeout but no dine-in ordering
        CheckStandOrderActivity business = orders(check, R.id.tv_business_fee);
        assertEquals("扫码支付订单", text(business, R.id.tv_filterTile));
        // Three scan payments are listed, and they are compared as a set because their order is
        // checked separately below.
        waitFor("the scan payments", () -> column(business, R.id.tv_orderOrRefundNum).size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("订单号：PAY1", "订单号：SM202106010008", "订单号：PAY2")),
                new HashSet<>(column(business, R.id.tv_orderOrRefundNum)));
        // newest first; the seeded scan order keeps to today, so just after midnight it is newer than a payment of last night
        List<String> times = column(business, R.id.tv_time);
        List<String> newestFirst = new ArrayList<>(times);
        newestFirst.sort(Comparator.reverseOrder());
        assertEquals(newestFirst, times);
        ((android.widget.CheckBox) business.findViewById(R.id.tv_filterTile)).setChecked(true);
        // Checking the filter box opens a popup window whose list offers the order kinds; it is
        // found as the application's latest popup.
        ListView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerview);
        // Two kinds are offered, and index 1 is takeout, since the shop has no dine-in ordering.
        assertEquals(2, kinds.getAdapter().getCount());
        assertEquals("外卖订单", kinds.getAdapter().getItem(1));
        // performItemClick needs a row view, position and id; a fresh view from the adapter is
        // enough to fire the list's listener.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        // Four takeout orders across today and yesterday, newest first.
        waitFor("the takeout orders", () -> column(business, R.id.tv_orderOrRefundNum).equals(Arrays.asList(
                "订单号：WM202106010010", "订单号：WM202106010005", "订单号：WM202106010006", "订单号：WM202105310009")));
        // The visible date headers are today then yesterday, one per day.
        assertEquals(Arrays.asList(LocalDate.now().toString(), LocalDate.now().minusDays(1).toString()), column(business, R.id.tv_date));
    }

    /** Taps a figure and opens the order list it starts. */
    private static CheckStandOrderActivity orders(NewAccountCheckActivity check, int figure) {
        // Called before each tap because the check screen is reused for three figures, so follow
        // must pick up the list this tap starts.
        ServerCenter.drainStarted(check);
        check.findViewById(figure).performClick();
        return follow(check, CheckStandOrderActivity.class);
    }

    /** The texts of the visible views with this id, in screen order. */
    private static List<String> column(android.app.Activity screen, int id) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> into) {
        // A hidden view hides its whole subtree, so returning here leaves out rows of lists not on
        // show.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views count; any other view sharing the id is ignored.
        if (view.getId() == id && view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, into);
            }
        }
    }

    /**
     * Accepts any activity despite the parameter name; the id must name a TextView or the cast
     * fails.
     */
    private static String text(android.app.Activity check, int id) {
        return ((TextView) check.findViewById(id)).getText().toString();
    }
}
