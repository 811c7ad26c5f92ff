package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import de.greenrobot.event.EventBus;

import merchantbackend.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;

/** W5: a takeout order's detail, opened from the order stream, accepted and delivered there; another refused with a reason. */
public class TakeoutDetailTest extends AppTestBase {

    /** Catches the print request that accepting an order posts for MainActivity. */
    public static class PrintCatcher {
        String ticket;

        public void onEventMainThread(PrintOrderEvent event) {
            ticket = event.getOrderType() + " " + event.getOrderNum() + " " + event.getFlag();
        }
    }

    static NewOutActivity open(MainActivity main, String orderNo) {
        Workbench.row(main, orderNo).performClick();
        NewOutActivity detail = follow(main, NewOutActivity.class);
        waitFor("the order detail", () -> orderNo.equals(Workbench.text(detail, R.id.tv_order_number)));
        return detail;
    }

    @Test
    public void acceptThenDeliverFromTheDetailAndRefuseAnother() {
        MainActivity main = Workbench.login();
        NewOutActivity detail = open(main, "WM202106010005");
        assertEquals("待接单", Workbench.text(detail, R.id.tv_order_type));
        assertEquals("顾客D", Workbench.text(detail, R.id.tv_member_name));
        assertEquals("滨江路8号3栋", Workbench.text(detail, R.id.tv_address));
        assertEquals("￥19.90", Workbench.text(detail, R.id.tv_bill_money));

        PrintCatcher printed = new PrintCatcher();
        EventBus.getDefault().register(printed);
        detail.findViewById(R.id.btn_agree).performClick();
        waitFor("the accepted order", () -> "进行中".equals(Workbench.text(detail, R.id.tv_order_type)));
        EventBus.getDefault().unregister(printed);
        assertEquals("takeout ticket of order 5, printed on accepting", "1 5 300", printed.ticket);
        assertEquals("确认送达", Workbench.text(detail, R.id.btn_agree));
        detail.findViewById(R.id.btn_agree).performClick();
        waitFor("the delivered order", () -> "已送达".equals(Workbench.text(detail, R.id.tv_order_type)));
        assertEquals("6", Db.str(backend.db.find("orders", "id", "5"), "status"));

        NewOutActivity other = open(main, "WM202106010010");
        other.findViewById(R.id.btn_refuse).performClick();
        waitFor("the reasons", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reasons = ShadowDialog.getLatestDialog();
        Workbench.tapText(reasons.findViewById(R.id.recycley_order_refuse), "店铺太忙");
        reasons.findViewById(R.id.btn_submit_refuse).performClick();
        waitFor("the detail to close", other::isFinishing);
        assertEquals("3", Db.str(backend.db.find("orders", "id", "10"), "status"));
        assertEquals("店铺太忙", Db.str(backend.db.find("orders", "id", "10"), "refuse_reason"));
        assertTrue(backend.calls.contains("MerchantApp/BillOut/getResonList"));
    }

    @Test
    public void anOrderCancelledMeanwhileCannotBeAcceptedAndTheServerSaysSo() {
        MainActivity main = Workbench.login();
        NewOutActivity detail = open(main, "WM202106010010");
        backend.db.find("orders", "id", "10").addProperty("status", "4");
        detail.findViewById(R.id.btn_agree).performClick();
        assertEquals("订单状态已变更，请刷新后再试", toast());
        assertEquals("4", Db.str(backend.db.find("orders", "id", "10"), "status"));
        assertEquals("待接单", Workbench.text(detail, R.id.tv_order_type));
    }
}
