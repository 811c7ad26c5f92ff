/*
 * Checks the voucher list for store 21. Rows are found by their condition text or item name, and
 * the test reads their money, state and remaining count, the figures dialog behind tv_data, and
 * the end button tv_state. The test cancels ending one voucher, which leaves its status unchanged.
 * It then confirms ending another, which shows a toast, reloads the list and sets the row's status
 * to 1.
 */
package selvania.wk.com.storeboxmerchant.vouchers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.RobPassengerFlowActivity;

/** 抢客流 lists store 21's vouchers, shows a voucher's figures and ends a running one. */
public class VoucherListTest extends AppTestBase {

    @Test
    public void listsVouchersShowsFiguresAndEndsOne() {
        RobPassengerFlowActivity flow = Vouchers.open();
        View store = Vouchers.row(flow, R.id.tv_condition, "满50.00可用");
        assertEquals("10.00 活动进行中 剩余97张", Vouchers.text(store, R.id.tv_money) + " "
                + Vouchers.text(store, R.id.tv_type) + " " + Vouchers.text(store, R.id.tv_surplus));
        View item = Vouchers.row(flow, R.id.tv_name, "牛肉面单品券");
        assertEquals("原价 : 28.00 折后价 : 20.00 剩余49张", Vouchers.text(item, R.id.tv_original_price) + " "
                + Vouchers.text(item, R.id.tv_discount_price) + " " + Vouchers.text(item, R.id.tv_surplus));
        View ended = Vouchers.row(flow, R.id.tv_condition, "满100.00可用");
        assertEquals("活动已结束", Vouchers.text(ended, R.id.tv_type));
        // An ended voucher has no end button, and the 满80.00 voucher is not listed at all.
        assertEquals(View.GONE, ended.findViewById(R.id.tv_state).getVisibility());
        assertEquals(null, Vouchers.row(flow, R.id.tv_condition, "满80.00可用"));

        store.findViewById(R.id.tv_data).performClick();
        // tv_data opens a dialog with the numbers received and used, on two lines.
        dialog("已领取：3张\n已使用：1张");
        ShadowAlertDialog.reset();
        item.findViewById(R.id.tv_data).performClick();
        dialog("已领取：1张\n已使用：0张");

        ShadowAlertDialog.reset();
        item.findViewById(R.id.tv_state).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定结束该代金券活动吗？", shadowOf(ask).getMessage().toString());
        // The negative button cancels, so voucher 2 keeps status 0.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(0, backend.db.find("vouchers", "id", "2").get("status").getAsInt());

        store.findViewById(R.id.tv_state).performClick();
        ShadowToast.reset();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("活动已结束", toast());
        // Ending a voucher reloads the list, so the old row view cannot be trusted. The row is
        // found again until it shows the ended state.
        waitFor("the list again", () -> {
            View row = Vouchers.row(flow, R.id.tv_condition, "满50.00可用");
            return row != null && "活动已结束".equals(Vouchers.text(row, R.id.tv_type));
        });
        assertEquals(1, backend.db.find("vouchers", "id", "1").get("status").getAsInt());
    }
}
