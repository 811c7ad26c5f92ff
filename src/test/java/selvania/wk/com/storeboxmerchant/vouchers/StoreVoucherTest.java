/*
 * Creates a store voucher from the voucher list. The test waits for the shop request so the store
 * grid on the form is filled, then submits the form with one invalid field at a time and checks
 * that each gets its own toast. A valid form raises a confirmation dialog, and only its OK button
 * sends addVoucher. The test then checks the new vouchers row and the intent that returns to the
 * list with isResult 1.
 */
package selvania.wk.com.storeboxmerchant.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.RobPassengerFlowActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.StoreVouchersActivity;

/** Creating a store voucher for store 21 from 抢客流, after the form refuses incomplete input. */
public class StoreVoucherTest extends AppTestBase {

    /**
     * All four fields are set on every call, so each attempt starts from known values. The
     * arguments are the discount, the minimum spend, the days after receiving and the number to
     * issue.
     */
    private static void fill(StoreVouchersActivity form, String money, String over, String days, String count) {
        ((EditText) form.findViewById(R.id.ed_money)).setText(money);
        ((EditText) form.findViewById(R.id.ed_monetary)).setText(over);
        ((EditText) form.findViewById(R.id.ed_after_receiving)).setText(days);
        ((EditText) form.findViewById(R.id.ed_grant)).setText(count);
    }

    private String submit(StoreVouchersActivity form) {
        // Queued main-thread work runs first and the toasts are cleared, so the text returned
        // comes from this tap.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        form.findViewById(R.id.tv_first_rob_passenger_flow).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void createsAStoreVoucherAfterRefusingAnIncompleteForm() {
        RobPassengerFlowActivity flow = Vouchers.open();
        // Opening the form before the shop request has gone out could leave the store grid empty.
        waitFor("the shops", () -> backend.calls.contains("MerchantApp/Voucher/getShopVoucher"));
        flow.findViewById(R.id.tv_store_voucher).performClick();
        StoreVouchersActivity form = follow(flow, StoreVouchersActivity.class);
        GridView shops = form.findViewById(R.id.rl_store_list);
        assertEquals(1, shops.getAdapter().getCount());

        fill(form, "", "40", "10", "200");
        assertEquals("请输入优惠金额", submit(form));
        fill(form, "5", "40", "10", "200");
        assertEquals("请选择门店", submit(form));
        // A GridView has no child views until it is measured and laid out; without this,
        // getChildAt(0) would have nothing to click.
        shops.measure(0, 0);
        shops.layout(0, 0, 480, 400);
        // The order of refusals is: missing discount, then no store selected, then a discount
        // above the minimum spend (50 > 40), then a malformed price.
        shops.performItemClick(shops.getChildAt(0), 0, 0);
        assertEquals("小王便利店", ((CheckBox) shops.getChildAt(0).findViewById(R.id.cb_store)).getText().toString());
        fill(form, "50", "40", "10", "200");
        assertEquals("优惠金额不能大于消费满金额", submit(form));
        fill(form, ".", "40", "10", "200");
        assertEquals("请输入正确的价格", submit(form));

        fill(form, "5", "40", "10", "200");
        ((EditText) form.findViewById(R.id.ed_rule)).setText("周末可用");
        ShadowDialog.reset();
        submit(form);
        // The valid submit only opens the confirmation dialog; nothing has been sent yet.
        assertFalse(backend.calls.contains("MerchantApp/Voucher/addVoucher"));
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("发放成功", toast());
        JsonObject made = backend.db.find("vouchers", "id", "5");
        // The form's values come back formatted: trial_shop is ",21," with the store id between
        // commas, the discount 5 is "5.00", the minimum spend 40 is "40.00", and type is 0.
        assertEquals(",21, 0 5.00 40.00 10 200 周末可用", made.get("trial_shop").getAsString() + " " + made.get("type").getAsInt() + " "
                + made.get("real_price").getAsString() + " " + made.get("o_price").getAsString() + " " + made.get("term").getAsInt()
                + " " + made.get("amount").getAsInt() + " " + made.get("rule").getAsString());
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(RobPassengerFlowActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra("isResult", 0));
    }
}
