/*
 * Covers the self-order list screen and its three tabs: ordered, paid and invalid. The first test
 * adds three orders for shop 21 to backend.db, each with its own status and age in days, and opens
 * the list from the dashboard. It checks which orders each tab and paid time range shows, the
 * takings total, and which screen a row opens. rows and row find order rows with rowViews, by
 * searching the content layout for groups whose first child is the order number. The second test
 * checks that a custom range needs a start time.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderListActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewDianCanActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewScanCodeActivity;

/** The self-order orders: ordered, paid by time range (with takings) and invalid; a row opens its order. */
@Config(qualifiers = "h2000dp")
public class SelfOrderListTest extends AppTestBase {

    @Test
    public void theThreeTabsListTheirOrdersAndRowsOpenThem() {
        // Status "1" shows as 已下单, "3" as 已支付 and "4" as 已失效; days_ago 0, 1 and 2 place the orders
        // on today, yesterday and two days back.
        order("DC-UNPAID", "1", 0, "18.00");
        order("DC-YESTERDAY", "3", 1, "30.00");
        order("DC-INVALID", "4", 2, "12.00");
        ShopOrderListActivity list = openList();
        waitFor("the ordered tab", () -> rows(list).equals(Arrays.asList("DC-UNPAID 已下单")));
        // An ordered row opens NewDianCanActivity, with the order's database id passed as
        // draft_id.
        Intent opened = click(list, "DC-UNPAID");
        assertEquals(NewDianCanActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(backend.db.find("orders", "order_no", "DC-UNPAID").get("id").getAsString(), opened.getStringExtra("draft_id"));

        tab(list, 1);
        // Today's paid tab shows only the order already in the data, DC202106010007, at 66.00.
        waitFor("today's paid orders", () -> rows(list).equals(Arrays.asList("DC202106010007 已支付")));
        assertEquals("66.00", SelfOrder.text(list, R.id.real_receive_total_num));
        assertEquals("1", SelfOrder.text(list, R.id.tv_paid_order_num));
        list.findViewById(R.id.rb_time_all).performClick();
        waitFor("all paid orders", () -> rows(list).equals(Arrays.asList("DC202106010007 已支付", "DC-YESTERDAY 已支付")));
        // The all-time range adds the paid order from yesterday: 66.00 + 30.00 = 96.00.
        assertEquals("96.00", SelfOrder.text(list, R.id.real_receive_total_num));
        list.findViewById(R.id.rb_time_yesterday).performClick();
        waitFor("yesterday's paid orders", () -> rows(list).equals(Arrays.asList("DC-YESTERDAY 已支付")));
        opened = click(list, "DC-YESTERDAY");
        // A paid row opens NewScanCodeActivity instead.
        assertEquals(NewScanCodeActivity.class.getName(), opened.getComponent().getClassName());

        tab(list, 2);
        waitFor("the invalid tab", () -> rows(list).equals(Arrays.asList("DC-INVALID 已失效")));
        // Rows on the invalid tab have no click listener, so they open nothing.
        assertFalse(row(list, "DC-INVALID").hasOnClickListeners());
    }

    @Test
    public void aCustomRangeNeedsItsStartTime() {
        ShopOrderListActivity list = openList();
        tab(list, 1);
        waitFor("today's paid orders", () -> rows(list).equals(Arrays.asList("DC202106010007 已支付")));
        list.findViewById(R.id.rb_time_custom).performClick();
        // Choosing the custom range shows the layout with the start and end times.
        assertEquals(View.VISIBLE, list.findViewById(R.id.custom_time_layout).getVisibility());
        ShadowToast.reset();
        // Querying with no start time is refused with a toast.
        list.findViewById(R.id.btn_custom_time_query).performClick();
        assertEquals("请选择开始时间", toast());
    }

    /**
     * Builds one row for the orders table of backend.db, for shop 21 on the instore channel, with
     * a fixed table name; the test adds its orders before the list is opened.
     */
    private void order(String no, String status, int daysAgo, String fee) {
        JsonObject o = new JsonObject();
        o.addProperty("shop_id", "21");
        o.addProperty("order_no", no);
        o.addProperty("channel", "instore");
        o.addProperty("status", status);
        o.addProperty("days_ago", daysAgo);
        o.addProperty("total_fee", fee);
        o.addProperty("stick_name", "B1桌");
        backend.db.insert("orders", o);
    }

    private static ShopOrderListActivity openList() {
        ShopOrderActivity dashboard = SelfOrder.open();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // nothing else is started from the dashboard before this
        }
        dashboard.findViewById(R.id.lily_order).performClick();
        return follow(dashboard, ShopOrderListActivity.class);
    }

    private static void tab(ShopOrderListActivity list, int index) {
        ((TabLayout) list.findViewById(R.id.order_state_tab)).getTabAt(index).select();
        // Selecting a tab queues its loading on the main looper, so the looper is run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent click(ShopOrderListActivity list, String no) {
        row(list, no).performClick();
        // The list's queue is never emptied, so this returns the first intent the list started
        // after the click.
        return shadowOf(list).getNextStartedActivity();
    }

    /** The shown rows of the visible tab, each as "number state". */
    private static List<String> rows(ShopOrderListActivity list) {
        // Each row is read as its order number with the 订单号： prefix removed, then a space, then
        // its state, as in "DC-UNPAID 已下单".
        List<String> out = new ArrayList<>();
        for (View row : rowViews(list.findViewById(R.id.order_content_layout), new ArrayList<>())) {
            out.add(((TextView) row.findViewById(R.id.out_order_number)).getText().toString().replace("订单号：", "")
                    + " " + ((TextView) row.findViewById(R.id.out_order_state)).getText());
        }
        return out;
    }

    private static View row(ShopOrderListActivity list, String no) {
        for (View row : rowViews(list.findViewById(R.id.order_content_layout), new ArrayList<>())) {
            // The number text still carries its prefix, so it is matched with endsWith.
            if (((TextView) row.findViewById(R.id.out_order_number)).getText().toString().endsWith(no)) {
                return row;
            }
        }
        // The failure message lists the rows that were shown.
        throw new AssertionError(no + " not listed in " + rows(list));
    }

    /**
     * Invisible subtrees are skipped, so rows come only from the tab on show; a group whose first
     * child is the order number counts as a row and is not searched further.
     */
    private static List<View> rowViews(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 && ((ViewGroup) v).getChildAt(0).getId() == R.id.out_order_number) {
            out.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                rowViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }
}
