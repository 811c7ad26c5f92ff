/*
 * Robolectric tests of NewOutActivity, the takeout order detail, which open() reaches from an
 * order's row on the workbench and holds until the page shows the requested order number. Each
 * action is checked through the texts on the page, the backend's database rows and recorded calls,
 * or toasts. PrintCatcher is registered on the default EventBus only around the accept click, to
 * capture the print request that click posts. Several tests reset the recorded toasts just before
 * the action they check, so an earlier toast cannot satisfy the assertion.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import de.greenrobot.event.EventBus;

import merchantbackend.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.push.Push;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/** A takeout order's detail, opened from the order stream, accepted and delivered there; another refused with a reason; the customer given a coupon and their details edited. */
public class TakeoutDetailTest extends AppTestBase {

    /** Catches the print request that accepting an order posts for MainActivity. */
    public static class PrintCatcher {
        /**
         * Holds the type, order number and flag of the last PrintOrderEvent, joined by spaces; it
         * stays null until one arrives.
         */
        String ticket;

        /**
         * EventBus finds this handler by its onEventMainThread name and calls it on the main
         * thread.
         */
        public void onEventMainThread(PrintOrderEvent event) {
            ticket = event.getOrderType() + " " + event.getOrderNum() + " " + event.getFlag();
        }
    }

    static NewOutActivity open(MainActivity main, String orderNo) {
        // follow() picks up the activity this click started.
        Workbench.row(main, orderNo).performClick();
        NewOutActivity detail = follow(main, NewOutActivity.class);
        // Waits for the order's data to load before any test reads or taps the page.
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
        // Registered only around the accept click, so only the event from accepting is captured.
        EventBus.getDefault().register(printed);
        detail.findViewById(R.id.btn_agree).performClick();
        waitFor("the accepted order", () -> "进行中".equals(Workbench.text(detail, R.id.tv_order_type)));
        EventBus.getDefault().unregister(printed);
        // The event carries the order's database id 5, not the WM number shown on the page.
        assertEquals("takeout ticket of order 5, printed on accepting", "1 5 300", printed.ticket);
        // Accepting turns the same button into the delivery confirmation, so the second click on
        // btn_agree delivers.
        assertEquals("确认送达", Workbench.text(detail, R.id.btn_agree));
        detail.findViewById(R.id.btn_agree).performClick();
        waitFor("the delivered order", () -> "已送达".equals(Workbench.text(detail, R.id.tv_order_type)));
        // Status 6 in the database goes with 已送达 on the page.
        assertEquals("6", Db.str(backend.db.find("orders", "id", "5"), "status"));

        NewOutActivity other = open(main, "WM202106010010");
        other.findViewById(R.id.btn_refuse).performClick();
        Dialog reasons = dialog(R.id.btn_submit_refuse);
        Workbench.tapText(reasons.findViewById(R.id.recycley_order_refuse), "店铺太忙");
        reasons.findViewById(R.id.btn_submit_refuse).performClick();
        // A refused order's detail closes instead of showing a new status.
        waitFor("the detail to close", other::isFinishing);
        // Both status 3 and the chosen reason are written to order 10's row.
        assertEquals("3", Db.str(backend.db.find("orders", "id", "10"), "status"));
        assertEquals("店铺太忙", Db.str(backend.db.find("orders", "id", "10"), "refuse_reason"));
        // The reasons offered in the dialog were fetched from the server.
        assertTrue(backend.calls.contains("MerchantApp/BillOut/getResonList"));
    }

    @Test
    public void anOrderCancelledMeanwhileCannotBeAcceptedAndTheServerSaysSo() {
        MainActivity main = Workbench.login();
        NewOutActivity detail = open(main, "WM202106010010");
        // The status changes on the server only after the page loaded, so the page still offers to
        // accept a cancelled order.
        backend.db.find("orders", "id", "10").addProperty("status", "4");
        detail.findViewById(R.id.btn_agree).performClick();
        assertEquals("订单状态已变更，请刷新后再试", toast());
        assertEquals("4", Db.str(backend.db.find("orders", "id", "10"), "status"));
        // The refused accept leaves the server's status 4 and the page's label unchanged.
        assertEquals("待接单", Workbench.text(detail, R.id.tv_order_type));
    }

    @Test
    public void theCustomerGetsACouponOfTheMerchantsAmountAndTheirDetailsEdited() {
        NewOutActivity detail = open(Workbench.login(), "WM202106010005");
        DineInDetailTest.tap(detail, R.id.btn_sq);
        CommonDialog.confirmDialog.findViewById(R.id.btn_custom).performClick();
        View amount = DineInDetailTest.laidOut(ShadowDialog.getLatestDialog());
        ((EditText) amount.findViewById(R.id.coupon_amount_edit)).setText("0");
        ShadowToast.reset();
        amount.findViewById(R.id.submit_name_btn).performClick();
        // An amount of 0 is rejected with a toast; the 5 entered next is accepted.
        assertEquals("优惠金额必须大于0", toast());
        ((EditText) amount.findViewById(R.id.coupon_amount_edit)).setText("5");
        amount.findViewById(R.id.submit_name_btn).performClick();
        waitFor("the coupon sent", () -> "今日已送券".equals(Workbench.text(detail, R.id.btn_sq)));
        // The order's customer is fan 4, and the coupon amount is stored with two decimals.
        assertEquals("5.00", Db.str(backend.db.find("fan_coupons", "fan_id", "4"), "money"));

        View edit = editDetails(detail, "12345");
        ShadowToast.reset();
        edit.findViewById(R.id.btn_save).performClick();
        // A five-digit number is rejected; the eleven-digit one below is saved together with the
        // remark.
        assertEquals("手机号格式不正确", toast());
        edit = editDetails(detail, "13900000104");
        ((EditText) edit.findViewById(R.id.et_remarks)).setText("不要香菜");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor("the saved details", () -> "13900000104".equals(Workbench.text(detail, R.id.tv_phone)));
        assertEquals("不要香菜", Workbench.text(detail, R.id.tv_my_remark));
        // Both fields end up on the fan's row in the database, not only on the page.
        assertEquals("13900000104 不要香菜", Db.str(backend.db.find("fans", "id", "4"), "member_phone") + " "
                + Db.str(backend.db.find("fans", "id", "4"), "member_remark"));
    }

    @Test
    public void printingAfterTheSessionEndedLeavesTheServersMessage() {
        // printer_status is set to 1 before login so the app copies it into its preferences, which
        // the wait below checks.
        backend.db.find("print_settings", "shop_id", "21").addProperty("printer_status", "1");
        MainActivity main = Workbench.login();
        Push.choosePrinter(Push.WIFI, "127.0.0.1", "9100");
        waitFor("the print settings", () -> SharePreferenceUtil.getInt(main, "printer_status", 0) == 1);
        NewOutActivity detail = open(main, "WM202106010005");
        // The session ends on the backend only after the detail has loaded, so only the invoice
        // request meets the expired session.
        backend.expireTickets("102");
        ShadowToast.reset();
        detail.findViewById(R.id.btn_wm_invoice).performClick();
        waitFor("the takeout ticket asked for", () -> backend.calls.contains("MerchantApp/BillOut/orderInfoPiao"));
        // The toast shows the server's message for the expired session.
        assertEquals("登录已失效，请重新登录", toast());
    }

    /** Opens the customer's edit popup and types the phone number. */
    private static View editDetails(NewOutActivity detail, String phone) {
        DineInDetailTest.tap(detail, R.id.iv_editshopfansinfo);
        View edit = Workbench.popup();
        ((EditText) edit.findViewById(R.id.et_telPhone)).setText(phone);
        return edit;
    }
}
