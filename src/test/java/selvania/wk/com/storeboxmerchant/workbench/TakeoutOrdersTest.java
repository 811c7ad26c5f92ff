/*
 * Sets order 10 to status 3 before login, then opens the takeout order list and checks its tabs.
 * Tab 1 (in progress) holds only order 6. Tab 2 (delivered) shows WM202105310009 once the all-time
 * filter is chosen. Tab 3 (other) shows order 10 as refused. Order 6 is refunded 12.00 through the
 * keypad and reason screens; the list then reloads, and the keypad shows 30.00 left to refund.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.util.Collections;

import merchantbackend.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutOrderActivity;

/**
 * The takeout order list (OutOrderActivity), opened from the workbench's pending orders: its tabs list the
 * store's stored takeout orders (in progress, delivered, other), and the keypad refunds part of one.
 */
public class TakeoutOrdersTest extends AppTestBase {

    @Test
    public void theTabsListTheStoredOrdersAndTheKeypadRefundsPartOfOne() {
        // Set before the list loads, so order 10 is absent from the in-progress tab and appears in
        // tab 3 instead.
        backend.db.find("orders", "id", "10").addProperty("status", "3");
        OutOrderActivity orders = OutOrders.open(Workbench.login());
        OutOrders.tab(orders, 1);
        waitFor("the order in progress", () -> OutOrders.rows(orders).size() == 1);
        assertEquals(Collections.singletonList("WM202106010006 进行中 王女士 42.00"), OutOrders.rows(orders));
        OutOrders.row(orders, "WM202106010006").findViewById(R.id.btn_order_refund).performClick();
        MakeMoneyActivity keypad = follow(orders, MakeMoneyActivity.class);
        assertEquals("该笔账单金额为42.00元，可退金额42.00元", Workbench.text(keypad, R.id.tv_moneyInfo));
        // Keys 1 then 2 enter 12, the amount to refund.
        keypad.findViewById(R.id.one).performClick();
        keypad.findViewById(R.id.two).performClick();
        keypad.findViewById(R.id.rl_refund).performClick();
        RefundReasonActivity reason = follow(keypad, RefundReasonActivity.class);
        ((EditText) reason.findViewById(R.id.et_refundReason)).setText("少送一份米饭");
        reason.findViewById(R.id.btn_submitRefund).performClick();
        // The adapter is kept before confirming, because the reload after the refund shows up as a
        // new adapter on the list.
        RecyclerView.Adapter<?> shown = OutOrders.list(orders).getAdapter();
        ShadowToast.reset();
        // The refund is only sent on confirming 您确定退款吗. The backend then stores 12.00 and the
        // typed reason on order 6.
        dialog("您确定退款吗").findViewById(R.id.btn_ok).performClick();
        assertEquals("退款成功", toast());
        assertEquals("12.00 少送一份米饭", Db.str(backend.db.find("orders", "id", "6"), "refunded") + " "
                + Db.str(backend.db.find("orders", "id", "6"), "refund_reason"));
        // the list reloads after the refund: what is left to refund
        waitFor("the reloaded list", () -> OutOrders.list(orders).getAdapter() != shown);
        OutOrders.row(orders, "WM202106010006").findViewById(R.id.btn_order_refund).performClick();
        MakeMoneyActivity again = follow(orders, MakeMoneyActivity.class);
        // 42.00 billed minus the 12.00 refunded leaves 30.00.
        assertEquals("该笔账单金额为42.00元，可退金额30.00元", Workbench.text(again, R.id.tv_moneyInfo));

        OutOrders.tab(orders, 2);
        OutOrders.shownTab(orders).findViewById(R.id.rb_time_all).performClick();
        waitFor("the delivered orders", () -> OutOrders.rows(orders).size() == 1);
        assertEquals(Collections.singletonList("WM202105310009 已送达 赵先生 28.00"), OutOrders.rows(orders));
        // The tab's totals: 28.00 received across 1 delivered order.
        assertEquals("28.00 1", Workbench.text(OutOrders.shownTab(orders), R.id.real_receive_total_num) + " "
                + Workbench.text(OutOrders.shownTab(orders), R.id.delivery_order_num));

        OutOrders.tab(orders, 3);
        waitFor("the other orders", () -> OutOrders.rows(orders).size() == 1);
        assertEquals(Collections.singletonList("WM202106010010 已拒绝 周女士 25.00"), OutOrders.rows(orders));
    }
}
