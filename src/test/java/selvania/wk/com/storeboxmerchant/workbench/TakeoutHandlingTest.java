/*
 * Acts on takeout rows straight from Main's order stream, without opening details. Order 5 is
 * refused, first without and then with a reason; order 10 is accepted and order 6 delivered. Each
 * change must show in the row text and in the backend status. It must also survive switching to
 * yesterday's tab and back, which reloads today's five rows.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.design.widget.TabLayout;

import java.util.Arrays;

import merchantbackend.Db;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** Takeout orders handled from the order stream: refused with a reason, accepted, delivered; the backend keeps the states. */
public class TakeoutHandlingTest extends AppTestBase {

    @Test
    public void refuseNeedsAReasonThenAcceptAndDeliverChangeTheRowsAndTheBackend() {
        MainActivity main = Workbench.login();
        Workbench.row(main, "WM202106010005").findViewById(R.id.btn_refuse).performClick();
        Dialog reasons = dialog(R.id.btn_submit_refuse);
        // Submitting with no reason picked only shows a toast, and no updateOrder call reaches the
        // backend.
        reasons.findViewById(R.id.btn_submit_refuse).performClick();
        assertEquals("请选择一个原因", toast());
        assertFalse(backend.calls.contains("MerchantApp/BillOut/updateOrder"));

        // The reason list is tapped only after show_refuse_reason has been clicked.
        reasons.findViewById(R.id.show_refuse_reason).performClick();
        Workbench.tapText(reasons.findViewById(R.id.recycley_order_refuse), "超出配送范围");
        reasons.findViewById(R.id.btn_submit_refuse).performClick();
        // A row reads as type, status, number and money, e.g. 外卖 已拒单 WM202106010005 ¥19.90.
        waitFor("the refused row", () -> Workbench.rows(main).contains("外卖 已拒单 WM202106010005 ¥19.90"));
        assertEquals("超出配送范围", Db.str(backend.db.find("orders", "id", "5"), "refuse_reason"));

        Workbench.row(main, "WM202106010010").findViewById(R.id.btn_receiving).performClick();
        waitFor("the accepted row", () -> Workbench.rows(main).contains("外卖 进行中 WM202106010010 ¥25.00"));
        Workbench.row(main, "WM202106010006").findViewById(R.id.btn_delivery).performClick();
        waitFor("the delivered row", () -> Workbench.rows(main).contains("外卖 已送达 WM202106010006 ¥42.00"));
        // The backend statuses of orders 5, 10 and 6 after refusing, accepting and delivering
        // them.
        assertEquals(Arrays.asList("3", "2", "6"), Arrays.asList(status("5"), status("10"), status("6")));

        TabLayout days = (TabLayout) main.findViewById(R.id.main_bottom_tab);
        days.getTabAt(1).select();
        Workbench.dismissPopup();
        waitFor("yesterday's orders", () -> Workbench.rows(main).size() == 1);
        days.getTabAt(0).select();
        Workbench.dismissPopup();
        // After the reload the three changed orders lead today's list, in this order.
        waitFor("today's orders again", () -> Workbench.rows(main).size() == 5);
        assertEquals(Arrays.asList("外卖 进行中 WM202106010010 ¥25.00", "外卖 已拒单 WM202106010005 ¥19.90",
                "外卖 已送达 WM202106010006 ¥42.00"), Workbench.rows(main).subList(0, 3));
    }

    private String status(String id) {
        return Db.str(backend.db.find("orders", "id", id), "status");
    }
}
