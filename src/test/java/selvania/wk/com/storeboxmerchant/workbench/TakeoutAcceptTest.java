/*
 * Turns printing on for store 21 in the backend and points the app at a Wi-Fi printer at the
 * PrinterStandIn's host and port. It then accepts order WM202106010005 from the takeout list's
 * waiting tab. The backend status, the two tickets the printer receives and the rows of the
 * waiting and in-progress tabs are checked afterwards. The printer is closed in finally, so a
 * failed assertion does not leave it open.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;
import java.util.List;

import merchantbackend.Db;
import merchantbackend.PrinterStandIn;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutOrderActivity;
import selvania.wk.com.storeboxmerchant.push.Push;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** Accepting a waiting order in the takeout order list moves it on and prints its takeout ticket. */
public class TakeoutAcceptTest extends AppTestBase {

    @Test
    public void acceptingAWaitingOrderMovesItOnAndPrintsItsTakeoutTicket() throws Exception {
        // Set before login, so the print settings the app loads show printing as on. The app keeps
        // this as its printer_status preference of 1, which is awaited below.
        backend.db.find("print_settings", "shop_id", "21").addProperty("printer_status", "1");
        PrinterStandIn printer = new PrinterStandIn();
        try {
            MainActivity main = Workbench.login();
            Push.choosePrinter(Push.WIFI, printer.host(), String.valueOf(printer.port()));
            waitFor("the print settings", () -> SharePreferenceUtil.getInt(main, "printer_status", 0) == 1);
            OutOrderActivity orders = OutOrders.open(main);
            waitFor("the waiting orders", () -> OutOrders.rows(orders).size() == 2);
            assertEquals(Arrays.asList("WM202106010010 已支付 周女士 25.00", "WM202106010005 已支付 李先生 19.90"), OutOrders.rows(orders));
            assertEquals("您当前有2个待接单订单，请尽快接单", Workbench.text(OutOrders.shownTab(orders), R.id.tv_order_notice));

            // a waiting order is accepted or refused, not yet refunded or delivered
            assertEquals(View.GONE, OutOrders.row(orders, "WM202106010005").findViewById(R.id.btn_order_refund).getVisibility());
            OutOrders.row(orders, "WM202106010005").findViewById(R.id.btn_order_receiving).performClick();
            dialog("您已成功接单，请至即时订单查看");
            assertEquals("2", Db.str(backend.db.find("orders", "id", "5"), "status"));
            // Two tickets are expected for one accepted order.
            List<String> tickets = Push.printed(printer, 2);
            // Each != acts as an exclusive or. Exactly one of the two tickets carries the merchant
            // copy mark 商家联, and on the next line exactly one carries the customer copy mark 顾客联,
            // so the printing order does not matter.
            assertTrue(String.join("\n", tickets), tickets.get(0).contains("【商家联】") != tickets.get(1).contains("【商家联】"));
            assertTrue(String.join("\n", tickets), tickets.get(0).contains("【顾客联】") != tickets.get(1).contains("【顾客联】"));
            // Both copies must carry the shop name, order number, dish, delivery fee line, the
            // total 19.90, the customer and the address.
            for (String t : tickets) {
                assertTrue(t, t.contains("小王便利店") && t.contains("订单号：WM202106010005") && t.contains("黄焖鸡米饭")
                        && t.contains("配送费") && t.contains("19.90") && t.contains("李先生") && t.contains("滨江路8号3栋"));
            }
            // The accepted row leaves the waiting tab (2 rows become 1) before tab 1, in progress,
            // is opened. There it sits beside order 6, which was already in progress.
            waitFor("the waiting order left", () -> OutOrders.rows(orders).size() == 1);
            OutOrders.tab(orders, 1);
            waitFor("the orders in progress", () -> OutOrders.rows(orders).size() == 2);
            assertEquals(Arrays.asList("WM202106010005 进行中 李先生 19.90", "WM202106010006 进行中 王女士 42.00"), OutOrders.rows(orders));
        } finally {
            printer.close();
        }
    }
}
