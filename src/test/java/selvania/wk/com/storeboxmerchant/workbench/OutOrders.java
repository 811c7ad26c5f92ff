/*
 * Helpers for the takeout order list tests. They open OutOrderActivity from the workbench's
 * pending-orders entry, switch its status tabs, and read the visible tab's RecyclerView rows as
 * text or as views. Each read first finds the visible fragment and lays out its list at a fixed
 * 480 × 4000, so that rows are bound. Row views are told apart from the header because only rows
 * contain out_order_number.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutOrderActivity;

/** Steps shared by the takeout order list tests: opening OutOrderActivity from the workbench and reading its shown tab. */
final class OutOrders {
    private OutOrders() {
    }

    /** The workbench's pending orders entry opens the takeout order list. */
    static OutOrderActivity open(MainActivity main) {
        // The entry shows only while orders are pending, so this needs pending orders in the
        // backend.
        AppTestBase.waitFor("the pending orders", () -> main.findViewById(R.id.tv_pending_order).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_pending_order).performClick();
        return AppTestBase.follow(main, OutOrderActivity.class);
    }

    /** Selects a tab (0 waiting, 1 in progress, 2 delivered, 3 other), as a tap does, and lets it show. */
    static void tab(OutOrderActivity orders, int index) {
        orders.getOrderStateTab().getTabAt(index).select();
        // Idling lets the tab's fragment change finish before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the tab shown now, its list laid out (so that its header and rows are bound). */
    static View shownTab(OutOrderActivity orders) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Fragments of other tabs may still exist, so visibility picks the one shown.
            if (f.isVisible()) {
                RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.order_list);
                // EXACTLY 4000 high, unlike the dialogs' AT_MOST, so the list binds as many rows
                // as fit in 4000 pixels and cuts off any longer list.
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 480, 4000);
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The shown tab's rows, each as "number state receiver amount". */
    static List<String> rows(OutOrderActivity orders) {
        List<String> out = new ArrayList<>();
        for (View row : rowViews(orders)) {
            // The 订单号： prefix is dropped, so a row reads e.g. "WM202106010010" followed by its
            // state, receiver and price.
            out.add(Workbench.text(row, R.id.out_order_number).replace("订单号：", "") + " " + Workbench.text(row, R.id.out_order_state)
                    + " " + Workbench.text(row, R.id.out_order_user_name) + " " + Workbench.text(row, R.id.out_order_price));
        }
        return out;
    }

    static View row(OutOrderActivity orders, String orderNo) {
        for (View row : rowViews(orders)) {
            // Matched by suffix because the shown text keeps its 订单号： prefix.
            if (Workbench.text(row, R.id.out_order_number).endsWith(orderNo)) {
                return row;
            }
        }
        throw new AssertionError("no row " + orderNo + " in " + rows(orders));
    }

    static RecyclerView list(OutOrderActivity orders) {
        return (RecyclerView) shownTab(orders).findViewById(R.id.order_list);
    }

    private static List<View> rowViews(OutOrderActivity orders) {
        RecyclerView list = list(orders);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without out_order_number, such as the header, are skipped.
            if (list.getChildAt(i).findViewById(R.id.out_order_number) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
