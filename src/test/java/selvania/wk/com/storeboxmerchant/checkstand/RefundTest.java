/*
 * Covers the 全额退款 path on takeout order WM202106010006, which is orders row 6. order() opens the
 * order from the workbench and waits for the button label. submit() types a reason and confirms
 * the dialog. The tests check the empty-reason toast, a recorded refund, a refund larger than what
 * is left after a concurrent partial refund, and a clerk without permission.
 */
package selvania.wk.com.storeboxmerchant.checkstand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import merchantbackend.Db;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;

/** From a takeout order in progress, 全额退款 checks the refund permission, asks a reason, confirms, and the backend records the refund. */
public class RefundTest extends AppTestBase {

    private static NewOutActivity order(MainActivity main, String orderNo) {
        Checkstand.tapOrder(main, orderNo);
        NewOutActivity detail = follow(main, NewOutActivity.class);
        // Waiting for the 全额退款 label makes sure the detail has loaded before its button is used.
        waitFor("the detail", () -> "全额退款".equals(Checkstand.text(detail, R.id.btn_refuse)));
        return detail;
    }

    private static void submit(RefundReasonActivity refund, String reason) {
        ((EditText) refund.findViewById(R.id.et_refundReason)).setText(reason);
        refund.findViewById(R.id.btn_submitRefund).performClick();
        // The submit click shows a confirmation dialog, and the refund is sent only after its OK.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Toasts are cleared just before OK, so toast() reads the refund's own result.
        ShadowToast.reset();
        confirm.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void refundsATakeoutOrderWithAReason() {
        NewOutActivity detail = order(Checkstand.login("boss1", "boss1pass"), "WM202106010006");
        detail.findViewById(R.id.btn_refuse).performClick();
        RefundReasonActivity refund = follow(detail, RefundReasonActivity.class);
        ShadowToast.reset();
        // Submitting with no reason typed is refused with a toast.
        refund.findViewById(R.id.btn_submitRefund).performClick();
        assertEquals("请输入退款原因", toast());

        submit(refund, "菜品售罄");
        assertEquals("退款成功", toast());
        // The full 42.00 is recorded as refunded, together with the typed reason.
        assertEquals("42.00 菜品售罄", Db.str(backend.db.find("orders", "id", "6"), "refunded") + " "
                + Db.str(backend.db.find("orders", "id", "6"), "refund_reason"));
        waitFor("the refund screen to close", refund::isFinishing);
    }

    @Test
    public void aRefundOverWhatIsLeftIsRefused() {
        NewOutActivity detail = order(Checkstand.login("boss1", "boss1pass"), "WM202106010006");
        detail.findViewById(R.id.btn_refuse).performClick();
        RefundReasonActivity refund = follow(detail, RefundReasonActivity.class);
        // With 40.00 already refunded after the screen opened, 42.00 − 40.00 = 2.00 is left, which
        // the refused message reports.
        backend.db.find("orders", "id", "6").addProperty("refunded", "40.00"); // refunded meanwhile at the till
        submit(refund, "菜品售罄");
        assertEquals("退款金额超出可退金额2.00元", toast());
        // The refund screen stays open after the refusal.
        assertFalse(refund.isFinishing());
    }

    @Test
    public void aClerkWithoutRefundPermissionIsTold() {
        NewOutActivity detail = order(Checkstand.login("clerk21", "clerk21pass"), "WM202106010006");
        ShadowToast.reset();
        detail.findViewById(R.id.btn_refuse).performClick();
        assertEquals("您没有退款权限", toast());
        // The clerk is stopped before any request is made, so refunded stays an empty string.
        assertEquals("", Db.str(backend.db.find("orders", "id", "6"), "refunded"));
    }
}
