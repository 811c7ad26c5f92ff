/*
 * Before each test a 手机POS payment of 20.5 is collected by WeChat. Camera permission is granted,
 * the keypad enters 2 0 . 5, ScanCamera shows the code to the scan screen, and the payer page is
 * followed and awaited until its loader hides. The tests then check the payer summary and the
 * coupon dialogs against the fan_coupons row of fan 4.
 */
package selvania.wk.com.storeboxmerchant.checkstand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.time.LocalDate;

import merchantbackend.Db;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.ScanQRCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity;

/** After a WeChat payment the payer's page shows who paid (a returning fan now) and sends them a coupon. */
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the scan box is a square in the camera's view
public class PayerTest extends AppTestBase {
    /**
     * Set by collect before every test, with its loader already hidden.
     */
    private ShopNameActivity payer;

    @Before
    public void collect() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MakeMoneyActivity pos = follow(Checkstand.openFunction("手机POS"), MakeMoneyActivity.class);
        // The keys 2, 0, ., 5 then WeChat pay; the amount comes back as ¥20.50 on the payer page.
        Checkstand.tap(pos, R.id.two, R.id.zero, R.id.point, R.id.five, R.id.iv_weichatPay);
        ScanQRCodeActivity scan = follow(pos, ScanQRCodeActivity.class);
        ScanCamera.show(scan, "134567890123456789");
        payer = follow(scan, ShopNameActivity.class);
        waitFor("the payer", () -> payer.findViewById(R.id.rl_loading).getVisibility() == View.GONE);
    }

    @Test
    public void showsWhoPaidAndSendsTheSuggestedCoupon() {
        // Six fields are joined with spaces so that one assertion compares them all; ¥20.50 is the
        // amount keyed in.
        assertEquals("顾客D 回头客 ¥20.50 33 2 0", Checkstand.text(payer, R.id.tv_name) + " " + Checkstand.text(payer, R.id.user_tag) + " "
                + Checkstand.text(payer, R.id.tv_money_received) + " " + Checkstand.text(payer, R.id.tv_total_consumption) + " "
                + Checkstand.text(payer, R.id.tv_consumption_num) + " " + Checkstand.text(payer, R.id.tv_last_time_store));
        Checkstand.tap(payer, R.id.btn_send_coupons);
        // The coupon offer dialog is the latest one shown after the tap.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("店粉潜在价值16.50元，基于店粉客单价的分析，系统建议本次您向店粉赠送1.7元优惠券", Checkstand.text(offer, R.id.tv_message));
        ShadowToast.reset();
        offer.findViewById(R.id.btn_ok).performClick();
        assertEquals("发送成功", toast());
        assertEquals("今日已送券", Checkstand.text(payer, R.id.btn_send_coupons));
        // The suggested 1.7 is stored as 1.70 with today's date, and the button switches to 今日已送券.
        assertEquals("1.70 " + LocalDate.now(), Db.str(backend.db.find("fan_coupons", "fan_id", "4"), "money") + " "
                + Db.str(backend.db.find("fan_coupons", "fan_id", "4"), "day"));

        Checkstand.tap(payer, R.id.bt_continued_collection);
        // Continuing collection returns to the POS keypad.
        follow(payer, MakeMoneyActivity.class);
    }

    @Test
    public void aCustomCouponNeedsAnAmountAboveZero() {
        Checkstand.tap(payer, R.id.btn_send_coupons);
        // btn_custom in the offer dialog opens a second dialog, and getLatestDialog now returns
        // that one.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        EditText amount = (EditText) custom.findViewById(R.id.coupon_amount_edit);
        ShadowToast.reset();
        // Toasts are cleared before each submit. An empty amount is refused, then 0 is refused,
        // then 5 is sent and stored as 5.00.
        custom.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("请输入优惠金额", toast());
        amount.setText("0");
        ShadowToast.reset();
        custom.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("优惠金额必须大于0", toast());
        amount.setText("5");
        ShadowToast.reset();
        custom.findViewById(R.id.submit_name_btn).performClick();
        assertEquals("发送成功", toast());
        assertEquals("5.00", Db.str(backend.db.find("fan_coupons", "fan_id", "4"), "money"));
    }
}
