/*
 * Drives 盒子支付. Amount keys and the collect button put the screen into waiting. scanned() then
 * stands in for the cash box scanner by typing a code plus a newline into the hidden field and
 * advancing the main looper. A successful code leads to the payer screen and writes a payments
 * row; a failing code leaves the box waiting, and an unknown code sends no payment call.
 */
package selvania.wk.com.storeboxmerchant.checkstand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.BoxPayActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity;

/** 盒子支付: type the amount, press 收款, the cash box's scanner types the customer's code; the backend takes the payment. */
@Config(qualifiers = "h2000dp")
public class BoxPayTest extends AppTestBase {
    /**
     * A fresh box screen is opened before each test by openBox.
     */
    private BoxPayActivity box;

    @Before
    public void openBox() {
        box = follow(Checkstand.openFunction("盒子支付"), BoxPayActivity.class);
    }

    /** The box scanner types the code into the hidden field; the screen reads it once typing stops for 800 ms. */
    private void scanned(String code) {
        ShadowToast.reset();
        ((EditText) box.findViewById(R.id.scan_code_input)).setText(code + "\n");
        // idleFor moves the main looper's clock forward by 800 ms and runs what was posted within
        // that time, so no real waiting happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void collectsWhatTheBoxScansAndGoesBackToTheBoxAfterwards() {
        // The keys 1 then 8 enter 18, which the backend records as price 18.00.
        Checkstand.tap(box, R.id.one, R.id.eight, R.id.ly_box_pay);
        assertEquals("待顾客扫码支付", Checkstand.text(box, R.id.tv_box_pay));
        scanned("134567890123456789");
        assertEquals("收款成功", toast());
        ShopNameActivity payer = follow(box, ShopNameActivity.class);
        // The payer screen carries the order_id of the payment that was just made, which is how
        // its payments row is found.
        JsonObject pay = backend.db.find("payments", "order_id", payer.getIntent().getStringExtra("order_id"));
        assertEquals("weixin 18.00 oFan4", pay.get("channel").getAsString() + " " + pay.get("price").getAsString() + " " + pay.get("openid").getAsString());
        assertEquals("182.00", backend.db.find("wallets", "openid", "oFan4").get("balance").getAsString());

        Checkstand.tap(payer, R.id.bt_continued_collection);
        // Continuing from the payer screen leads back to the box screen.
        follow(payer, BoxPayActivity.class);
    }

    @Test
    public void aFailedCodeKeepsTheBoxWaitingAndAnUnknownCodeIsIgnored() {
        Checkstand.tap(box, R.id.one, R.id.eight, R.id.ly_box_pay);
        scanned("286543210987654321"); // the customer's Alipay balance is 5.00
        assertEquals("收款失败", toast());
        assertFalse(box.isFinishing());
        scanned("996543210987654321");
        // Only the failed code reached qrpay at this point; the unknown code made no call, and the
        // successful scan comes after this count.
        assertEquals(1, backend.calls.stream().filter(c -> c.contains("qrpay")).count());
        scanned("134567890123456789");
        assertEquals("收款成功", toast());
        assertEquals(3, backend.db.table("payments").size());
    }
}
