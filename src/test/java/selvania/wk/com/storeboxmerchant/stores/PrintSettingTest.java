/*
 * Tests the print-settings screen against the backend's print_settings row for shop 21. open()
 * logs in, taps the printer-setting entry and waits until the saved settings have reached the
 * screen. saved() reads the row back for comparison. The first test turns printing on and changes
 * the takeout and payment copies. The second pushes one count to its upper bound. Both leave the
 * screen and check that leaving saved the counts.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.PrintSettingActivity;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/** Printing on/off and the copies of each ticket, as the store's print settings on the backend. */
public class PrintSettingTest extends AppTestBase {

    private PrintSettingActivity open() {
        MerchantManageActivity manage = StoreManage.open("boss1", "boss1pass");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_printer_setting));
        final PrintSettingActivity print = follow(manage, PrintSettingActivity.class);
        // Waiting on this text keeps the taps in each test from running before the loaded settings
        // are shown.
        waitFor("the saved settings", () -> "0".equals(text(print, R.id.tv_shop_order_count_customer)));
        return print;
    }

    private static String text(PrintSettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private JsonObject saved() {
        // Read under the db lock and copied with Gson's deepCopy, so the caller holds a snapshot
        // that later backend writes to the row do not change.
        synchronized (backend.db) {
            return backend.db.find("print_settings", "shop_id", "21").deepCopy();
        }
    }

    @Test
    public void turningPrintingOnShowsTheTicketsAndSaveKeepsTheirCopies() {
        final PrintSettingActivity print = open();
        SwitchView open = (SwitchView) print.findViewById(R.id.sv_open);
        assertFalse(open.isOpened());
        assertEquals(View.GONE, print.findViewById(R.id.rl_printTakeOut).getVisibility());

        StoreManage.click(open);
        waitFor("printing on", () -> open.isOpened() && print.findViewById(R.id.rl_printTakeOut).getVisibility() == View.VISIBLE);
        // printer_status is already 1 in the backend right after the switch and before any save
        // button, so turning printing on is saved at once.
        assertEquals("1", saved().get("printer_status").getAsString());
        assertEquals(View.VISIBLE, print.findViewById(R.id.rl_current_printer).getVisibility());

        StoreManage.click(print.findViewById(R.id.iv_takeOut_count_add));
        StoreManage.click(print.findViewById(R.id.iv_takeOut_count_add));
        StoreManage.click(print.findViewById(R.id.iv_gathering_sign));
        // Two plus taps show 3, so the takeout count stands at 1 once printing is on: 1 + 1 + 1 =
        // 3.
        assertEquals("3", text(print, R.id.tv_takeOut_count));
        // On this screen tv_cancel saves and closes. Afterwards the row holds 3 takeout copies, 0
        // payment copies and printing still on.
        StoreManage.click(print.findViewById(R.id.tv_cancel));
        waitFor("the screen to close", print::isFinishing);
        JsonObject row = saved();
        assertEquals("3", row.get("waimai_num").getAsString());
        assertEquals("0", row.get("money_num").getAsString());
        assertEquals("1", row.get("printer_status").getAsString());
    }

    @Test
    public void copiesStayBetweenNoneAndTen() {
        final PrintSettingActivity print = open();
        View add = print.findViewById(R.id.iv_shop_order_count_add_customer);
        View sub = print.findViewById(R.id.iv_shop_order_count_sign_customer);
        assertEquals("0", text(print, R.id.tv_shop_order_count_customer));
        // At 0 the minus is INVISIBLE rather than GONE, so it keeps its space. At 10 it is the
        // plus that becomes INVISIBLE, which bounds the count to 0..10.
        assertEquals(View.INVISIBLE, sub.getVisibility());
        for (int i = 0; i < 10; i++) {
            StoreManage.click(add);
        }
        assertEquals("10", text(print, R.id.tv_shop_order_count_customer));
        assertEquals(View.INVISIBLE, add.getVisibility());
        assertEquals(View.VISIBLE, sub.getVisibility());
        // Back saves as well: the 10 appears under coustom_instore_num and a saveNew call is
        // recorded.
        StoreManage.click(print.findViewById(R.id.btn_back));
        waitFor("the screen to close", print::isFinishing);
        assertEquals("10", saved().get("coustom_instore_num").getAsString());
        assertTrue(backend.calls.contains("MerchantApp/PrinterSetting/saveNew"));
    }
}
