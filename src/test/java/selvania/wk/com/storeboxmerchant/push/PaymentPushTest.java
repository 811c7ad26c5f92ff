/*
 * Sends payment pushes to the app as JPush message broadcasts after boss1 logs in, and checks what
 * follows: the text the speech synthesizer speaks, the order-list request the backend records, the
 * screens started and the ticket printed. Push.send delivers a message of the given type, and
 * Push.ago sets its pay and push times, so each message can be made late. Spoken texts are counted
 * from a size taken before each send, because the synthesizer's list is read through a static
 * getter and may already hold earlier speech.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.iflytek.cloud.SpeechSynthesizer;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;
import java.util.List;

import merchantbackend.PrinterStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity;

/** A payment push (types 1 and 2) is spoken and refreshes the order stream; a WeChat payment (2) opens the payer screen. */
public class PaymentPushTest extends AppTestBase {

    @Test
    public void paymentIsSpokenRefreshesOrdersAndWeChatPaymentOpensThePayer() throws Exception {
        Push.login();
        waitFor("the order stream", () -> backend.calls.contains("MerchantApp/Bill/allOrderList"));
        // The recorded calls are cleared after the first order-list load, so the next order-list
        // call can only come from the refresh the push triggers.
        backend.calls.clear();
        int before = SpeechSynthesizer.getSpokenTexts().size();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "1", "sound_mess", "收款12.50元", "order_id", "P1",
                "pay_time", Push.ago(0), "push_time", Push.ago(0));
        List<String> spoken = SpeechSynthesizer.getSpokenTexts();
        // Exactly one new spoken text, the push's sound_mess, shows that the type 1 payment was
        // read out.
        assertEquals(before + 1, spoken.size());
        assertEquals("收款12.50元", spoken.get(before));
        waitFor("the order stream to refresh", () -> backend.calls.contains("MerchantApp/Bill/allOrderList"));
        // A type 1 payment starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "2", "sound_mess", "微信收款8元", "order_id", "P2",
                "openid", "o-fan4", "pay_time", Push.ago(0), "push_time", Push.ago(0));
        // The type 2 payment is spoken second, at index before + 1. It also starts the payer
        // screen, passing its order id and its openid as the extra open_id.
        assertEquals("微信收款8元", SpeechSynthesizer.getSpokenTexts().get(before + 1));
        Intent payer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopNameActivity.class.getName(), payer.getComponent().getClassName());
        assertEquals("P2", payer.getStringExtra("order_id"));
        assertEquals("o-fan4", payer.getStringExtra("open_id"));
    }

    @Test
    public void theCollectionScreenClosesWhenThePaymentArrives() throws Exception {
        MainActivity main = Push.login();
        Push.tab(main, "经营");
        waitFor("the 经营 list", () -> Push.item(main, "手机POS") != null);
        Push.item(main, "手机POS").performClick();
        MakeMoneyActivity collect = follow(main, MakeMoneyActivity.class);
        // The collection screen is put on top before the push, so the payment arrives while that
        // screen is showing.
        Push.onTop(MakeMoneyActivity.class);
        assertFalse(collect.isFinishing());
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "1", "sound_mess", "收款5元", "order_id", "P5",
                "pay_time", Push.ago(0), "push_time", Push.ago(0));
        // The payment's arrival finishes the collection screen.
        assertTrue(collect.isFinishing());
    }

    /** The payment's collection ticket prints on the WiFi printer, from the stored payment (its refund taken off). */
    @Test
    public void aPaymentPrintsItsCollectionTicket() throws Exception {
        // The printer listens on its own host and port and is closed in finally, whether or not
        // the assertions pass.
        PrinterStandIn printer = new PrinterStandIn();
        try {
            Push.login();
            Push.choosePrinter(Push.WIFI, printer.host(), String.valueOf(printer.port()));
            // The test waits for the print counts to load before the push, so the app knows the
            // WiFi printer that was chosen.
            waitFor("the print settings", Push::printCountsLoaded);
            Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "1", "sound_mess", "收款12.50元", "order_id", "PAY2",
                    "pay_time", Push.ago(0), "push_time", Push.ago(0));
            // The PAY2 ticket must show 12.50 paid, 2.50 refunded and 10.00 left (12.50 - 2.50).
            // These amounts come from the stored payment; the push itself carries only its spoken
            // text.
            String ticket = Push.printed(printer, 1).get(0);
            assertTrue(ticket, ticket.contains("小王便利店") && ticket.contains("【顾客联】") && ticket.contains("订单号：PAY2")
                    && ticket.contains("12.50") && ticket.contains("-2.50") && ticket.contains("10.00") && ticket.contains("支付宝"));
        } finally {
            printer.close();
        }
    }

    /** A payment that comes while the one before it is still spoken waits three seconds for it, without holding up the app. */
    @Test
    public void aPaymentDuringTheLastOnesSpeechIsSpokenAfterIt() throws Exception {
        Push.login();
        int before = SpeechSynthesizer.getSpokenTexts().size();
        // The first message goes out as a plain broadcast with message id m6. The second follows
        // at once through Push.send, while the first is still being spoken.
        Intent first = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MSG_ID, "m6")
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("type", "1").put("sound_mess", "收款6元").put("order_id", "P6")
                        .put("pay_time", Push.ago(0)).put("push_time", Push.ago(0)).toString());
        RuntimeEnvironment.getApplication().sendBroadcast(first);
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "1", "sound_mess", "收款7元", "order_id", "P7",
                "pay_time", Push.ago(0), "push_time", Push.ago(0));
        // Right after both arrive, only the first has been spoken; the second waits on the main
        // looper.
        assertEquals(List.of("收款6元"), SpeechSynthesizer.getSpokenTexts().subList(before, SpeechSynthesizer.getSpokenTexts().size()));
        // Moving the looper's clock on by three seconds releases the waiting one, so it is spoken
        // after the first, in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("收款6元", "收款7元"), SpeechSynthesizer.getSpokenTexts().subList(before, SpeechSynthesizer.getSpokenTexts().size()));
    }

    /** A payment that arrives more than ten minutes late, or for an account whose voice is off, is not spoken. */
    @Test
    public void latePaymentsAndMutedAccountsAreNotSpoken() throws Exception {
        // With sound_status 0 on the account at login, a payment that arrives at once is still not
        // spoken.
        backend.db.find("accounts", "account", "boss1").addProperty("sound_status", "0");
        Push.login();
        int before = SpeechSynthesizer.getSpokenTexts().size();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "1", "sound_mess", "收款3元", "order_id", "P3",
                "pay_time", Push.ago(0), "push_time", Push.ago(0));
        // Voice is switched back on and the account logs in again, so the next push is skipped
        // only because of its age. 601 seconds is one second past ten minutes (600).
        backend.db.find("accounts", "account", "boss1").addProperty("sound_status", "1");
        Push.login();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "1", "sound_mess", "收款4元", "order_id", "P4",
                "pay_time", Push.ago(601), "push_time", Push.ago(601));
        // Neither push added to the spoken texts.
        assertEquals(before, SpeechSynthesizer.getSpokenTexts().size());
    }
}
