/*
 * Drives the checkstand's 手机POS screen from end to end. Each test starts from the keypad, taps
 * digits and a channel, and follows the screens those taps start. It then checks toasts, screen
 * texts and the test backend's tables. The successful path runs from the keypad to the scan
 * screen, then a code read through ScanCamera, then the payer page. The other tests stop it at the
 * keypad, at the scan, or at the merchant's collection status.
 */
package selvania.wk.com.storeboxmerchant.checkstand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.PayStatusChekActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.ScanQRCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity;

/** 手机POS: type the amount, pick WeChat/Alipay, scan the customer's pay code; the backend takes the payment. */
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the scan box is a square in the camera's view
public class ScanPayTest extends AppTestBase {
    /**
     * The keypad screen reached in openPos; every test starts its taps from here.
     */
    private MakeMoneyActivity pos;

    @Before
    public void openPos() {
        // The camera permission is granted before anything opens, so the scan screen can come up
        // without a permission request in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Checkstand.openFunction("手机POS");
        pos = follow(main, MakeMoneyActivity.class);
    }

    @Test
    public void collectsByScanningTheCustomersWeChatCode() {
        // The digits 2, 0, point and 5 enter 20.5, which the scan screen shows with two decimals
        // as ￥20.50; the channel icon, tapped last, submits the amount.
        Checkstand.tap(pos, R.id.two, R.id.zero, R.id.point, R.id.five, R.id.iv_weichatPay);
        ScanQRCodeActivity scan = follow(pos, ScanQRCodeActivity.class);
        assertEquals("微信扫码收款", Checkstand.text(scan, R.id.title));
        assertEquals("收款金额：￥20.50", Checkstand.text(scan, R.id.tv_scan_money));
        // Clearing earlier toasts makes toast() report only what the scanned code causes.
        ShadowToast.reset();
        ScanCamera.show(scan, "134567890123456789");
        assertEquals("收款成功", toast());
        ShopNameActivity payer = follow(scan, ShopNameActivity.class);
        // The payer page's order_id extra is the key into the payments table, which ties the
        // screen to the stored row.
        JsonObject pay = backend.db.find("payments", "order_id", payer.getIntent().getStringExtra("order_id"));
        assertEquals("21 weixin 20.50 oFan4", pay.get("shop_id").getAsString() + " " + pay.get("channel").getAsString() + " "
                + pay.get("price").getAsString() + " " + pay.get("openid").getAsString());
        // 179.50 is the wallet after the 20.50 is taken, so it held 200.00 before the scan.
        assertEquals("179.50", backend.db.find("wallets", "openid", "oFan4").get("balance").getAsString());
    }

    @Test
    public void noAmountIsStoppedOnTheKeypad() {
        ShadowToast.reset();
        Checkstand.tap(pos, R.id.iv_aliPay);
        assertEquals("输入的金额不正确", toast());
        // With nothing typed, the keypad refuses the tap itself, so not even the pay status check
        // reaches the backend.
        assertFalse(backend.calls.contains("MerchantApp/ErrorLog/payStatusCheck"));
    }

    @Test
    public void aCodeThatCannotPayLeavesTheScanOpen() {
        Checkstand.tap(pos, R.id.two, R.id.zero, R.id.iv_aliPay);
        ScanQRCodeActivity scan = follow(pos, ScanQRCodeActivity.class);
        ShadowToast.reset();
        ScanCamera.show(scan, "286543210987654321"); // the customer's Alipay balance is 5.00
        assertEquals("消费者支付失败", toast());
        // A failed payment keeps the scan screen alive for another code.
        assertFalse(scan.isFinishing());
        assertEquals(2, backend.db.table("payments").size());
    }

    @Test
    public void aMerchantWithoutCollectionIsSentToTheOpeningPage() {
        // Setting merchant 2's pay_status to "0" turns the channel tap into a detour to the
        // opening page instead of the scan screen.
        backend.db.find("merchants", "id", "2").addProperty("pay_status", "0");
        Checkstand.tap(pos, R.id.one, R.id.iv_weichatPay);
        PayStatusChekActivity page = follow(pos, PayStatusChekActivity.class);
        // The url carries the chosen channel, weixin here because the WeChat icon was tapped.
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/openPay?channel=weixin", page.getIntent().getStringExtra("url"));
    }
}
