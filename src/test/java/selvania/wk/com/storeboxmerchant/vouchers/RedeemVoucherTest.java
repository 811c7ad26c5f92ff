/*
 * Redeems vouchers on ChargeOffActivity, which is reached from the voucher list by one of two
 * entries, by code or by phone. Both entries use the same input field and OK button. confirm types
 * a value and returns the toast it causes. After a successful redemption the screen starts the
 * list again with isResult 1 and finishes, which assertBackToTheListWithResult checks. Each
 * redemption is verified through the used flag of the voucher_codes row.
 */
package selvania.wk.com.storeboxmerchant.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ChargeOffActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.RobPassengerFlowActivity;

/** Redeeming a voucher at store 21 by its code or through the customer's phone number. */
public class RedeemVoucherTest extends AppTestBase {

    /**
     * The entry id is the view clicked on the list, and that choice sets which mode
     * ChargeOffActivity opens in.
     */
    private static ChargeOffActivity open(int entry) {
        RobPassengerFlowActivity flow = Vouchers.open();
        flow.findViewById(entry).performClick();
        return follow(flow, ChargeOffActivity.class);
    }

    /** Types the text, confirms and returns the toast that follows. */
    private String confirm(ChargeOffActivity off, String typed) {
        ((EditText) off.findViewById(R.id.ed_tablestick_name)).setText(typed);
        // Main-thread work queued by the text change runs before the tap. Clearing the toasts
        // means toast() reports this confirmation alone.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        off.findViewById(R.id.tv_qr_code_ok).performClick();
        return toast();
    }

    private void assertBackToTheListWithResult(ChargeOffActivity off) {
        // The list screen is started with isResult 1 rather than just returning, and the
        // charge-off screen finishes.
        Intent next = shadowOf(off).getNextStartedActivity();
        assertEquals(RobPassengerFlowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("isResult", 0));
        assertTrue(off.isFinishing());
    }

    @Test
    public void redeemsByCodeAfterRefusingWrongOnes() {
        ChargeOffActivity off = open(R.id.tv_code_charge_off);
        assertEquals("请输入用户代金券或单品券优惠码", Vouchers.text(off.getWindow().getDecorView(), R.id.tv_text_title));
        assertEquals(View.GONE, off.findViewById(R.id.rl_scan_code).getVisibility());
        assertEquals("请输入优惠券优惠码", confirm(off, ""));
        // The next assertion shows that this refusal is made before any useVoucher call reaches
        // the backend.
        assertEquals("非该门店代金券", confirm(off, "21000000000001"));
        assertFalse(backend.calls.contains("MerchantApp/Voucher/useVoucher"));
        assertEquals("非该门店代金券", confirm(off, "110000000000001"));
        // The used, expired and unknown codes each get their own message from the backend.
        assertEquals("该券已核销", confirm(off, "210000000000003"));
        assertEquals("该券已过期", confirm(off, "210000000000004"));
        assertEquals("券码不存在", confirm(off, "219999999999999"));
        // The refused code's row is still unused, so a refusal writes nothing.
        assertEquals(0, backend.db.find("voucher_codes", "code", "110000000000001").get("used").getAsInt());

        // The accepted code's used flag goes from 0 to 1.
        assertEquals("核销成功", confirm(off, "210000000000001"));
        assertEquals(1, backend.db.find("voucher_codes", "code", "210000000000001").get("used").getAsInt());
        assertBackToTheListWithResult(off);
    }

    @Test
    public void listsThePhonesVouchersAndRedeemsOne() {
        ChargeOffActivity off = open(R.id.tv_phone_charge_off);
        assertEquals("请输入用户手机号", Vouchers.text(off.getWindow().getDecorView(), R.id.tv_text_title));
        assertEquals("请输入正确的手机号", confirm(off, "12345678901"));
        // When the phone has no redeemable vouchers, the toast appears and the empty view is shown
        // in place of a list.
        assertEquals("该手机号下暂无本店可核销的券", confirm(off, "13900000002"));
        assertEquals(View.VISIBLE, off.findViewById(R.id.empty_view).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the phone's list returns to the input panel and keeps the screen open.
        off.findViewById(R.id.btn_back).performClick();
        assertEquals(View.VISIBLE, off.findViewById(R.id.ll_promotion_code).getVisibility());
        assertFalse(off.isFinishing());

        ((EditText) off.findViewById(R.id.ed_tablestick_name)).setText("13900000001");
        shadowOf(Looper.getMainLooper()).idle();
        // A phone that has vouchers shows a list rather than a toast, so the steps are done by
        // hand and the test waits for the rows.
        off.findViewById(R.id.tv_qr_code_ok).performClick();
        waitFor("the phone's vouchers", () -> Vouchers.row(off, R.id.tv_name, "牛肉面单品券") != null);
        assertEquals("请选择手机号13900000001下的代金券或单品券进行核销", Vouchers.text(off.getWindow().getDecorView(), R.id.tv_phone_des));
        View store = Vouchers.row(off, R.id.tv_condition, "满50.00可用");
        assertEquals("10.00 2099-12-31日到期", Vouchers.text(store, R.id.tv_money) + " " + Vouchers.text(store, R.id.tv_end_time));
        // The 满80.00 voucher is not offered for this phone.
        assertEquals(null, Vouchers.row(off, R.id.tv_condition, "满80.00可用"));

        ShadowToast.reset();
        // Each row has its own redeem button. Only that row's code is marked used, and the phone's
        // other code stays at 0.
        Vouchers.row(off, R.id.tv_name, "牛肉面单品券").findViewById(R.id.tv_charge_off).performClick();
        assertEquals("核销成功", toast());
        assertEquals(1, backend.db.find("voucher_codes", "code", "210000000000002").get("used").getAsInt());
        assertEquals(0, backend.db.find("voucher_codes", "code", "210000000000001").get("used").getAsInt());
        assertBackToTheListWithResult(off);
    }
}
