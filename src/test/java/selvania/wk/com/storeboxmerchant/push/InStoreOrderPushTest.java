/*
 * Checks how the push receiver handles in-store orders. Each test logs in with the WiFi printer
 * chosen and sends a type 7 or type 8 push. It then reads the spoken texts and the tickets that
 * reached the printer. Spoken texts are counted from an index taken before the push, so anything
 * spoken earlier is ignored.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iflytek.cloud.SpeechSynthesizer;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import merchantbackend.PrinterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;

/** In-store orders (type 7) and added dishes (type 8) are spoken and print the dine-in ticket on a WiFi printer. */
public class InStoreOrderPushTest extends AppTestBase {
    /**
     * A new printer is opened before each test and closed after it, so tickets never carry over
     * between tests.
     */
    private PrinterStandIn printer;

    @Before
    public void printerOn() throws Exception {
        printer = new PrinterStandIn();
    }

    @After
    public void printerOff() throws Exception {
        printer.close();
    }

    /** boss1's store 21, set to print both copies of dine-in tickets, on the WiFi printer. */
    private void loginWithTheWifiPrinter() {
        // Store 21's print setting is changed before login, so Main reads the changed value when
        // it loads the print settings.
        backend.db.find("print_settings", "shop_id", "21").addProperty("coustom_instore_num", "1");
        Push.login();
        Push.choosePrinter(Push.WIFI, printer.host(), String.valueOf(printer.port()));
        // Pushes are sent only after Main has stored the print counts; until then the number of
        // copies per ticket is unknown.
        waitFor("the print settings", Push::printCountsLoaded);
    }

    @Test
    public void anInStoreOrderIsSpokenAndItsTicketPrintsTwiceOnTheWifiPrinter() throws Exception {
        loginWithTheWifiPrinter();
        int before = SpeechSynthesizer.getSpokenTexts().size();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "7", "sound_mess", "A3桌下单了", "order_id", "7", "add_meal", "0");
        assertEquals("A3桌下单了", SpeechSynthesizer.getSpokenTexts().get(before));
        List<String> tickets = Push.printed(printer, 2);
        assertTrue(String.join("\n", tickets), tickets.get(0).contains("【商家联】") != tickets.get(1).contains("【商家联】"));
        assertTrue(String.join("\n", tickets), tickets.get(0).contains("【顾客联】") != tickets.get(1).contains("【顾客联】"));
        for (String t : tickets) {
            assertTrue(t, t.contains("A3桌") && t.contains("订单号：DC202106010007") && t.contains("宫保鸡丁") && t.contains("66.00"));
            // With add_meal 0 the ticket shows the original order, 66.00, without the added item
            // and without the added-order mark.
            assertFalse(t, t.contains("可乐") || t.contains("【加单】"));
        }
    }

    @Test
    public void addedDishesPrintTheWholeOrderOnlyWhenThePushAsksForIt() throws Exception {
        loginWithTheWifiPrinter();
        int before = SpeechSynthesizer.getSpokenTexts().size();
        // need_xp 0 is spoken but prints nothing; only the second push, with need_xp 1, leads to
        // tickets.
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "8", "sound_mess", "A3桌加菜了", "store_order_id", "7", "need_xp", "0");
        assertEquals("A3桌加菜了", SpeechSynthesizer.getSpokenTexts().get(before));
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "8", "sound_mess", "A3桌又加菜了", "store_order_id", "7", "need_xp", "1");
        List<String> tickets = Push.printed(printer, 2);
        // Exactly one ticket-data fetch proves that the need_xp 0 push made no call at all.
        assertEquals(1, backend.calls.stream().filter(c -> c.endsWith("getOrderInfoPiao")).count());
        for (String t : tickets) {
            // The whole order now includes the added drink, so the total rises from 66.00 to
            // 74.00.
            assertTrue(t, t.contains("宫保鸡丁") && t.contains("可乐") && t.contains("【已付款】") && t.contains("74.00"));
        }
    }

    /** A type 7 push without add_meal still prints the whole order. */
    @Test
    public void anInStoreOrderWithoutAddMealStillPrintsItsTicket() throws Exception {
        loginWithTheWifiPrinter();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "7", "sound_mess", "A3桌下单了", "order_id", "7");
        for (String t : Push.printed(printer, 2)) {
            assertTrue(t, t.contains("订单号：DC202106010007") && t.contains("宫保鸡丁") && !t.contains("【加单】"));
        }
    }

    /** An added-dish ticket (add_meal 1) carries that batch only; the in-store voice switch off silences the push, not the ticket. */
    @Test
    public void withTheInStoreVoiceOffAnAddedDishTicketStillPrints() throws Exception {
        loginWithTheWifiPrinter();
        // The switch is saved before the push, as the message-settings page would save it.
        Push.voice("InStoreVoiceSwitch", "0");
        int before = SpeechSynthesizer.getSpokenTexts().size();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "7", "sound_mess", "A3桌加单了", "order_id", "7", "add_meal", "1");
        List<String> tickets = Push.printed(printer, 2);
        // Only the first ticket is checked: it holds the added batch alone, without the original
        // dish.
        assertTrue(tickets.get(0), tickets.get(0).contains("【加单】") && tickets.get(0).contains("可乐") && !tickets.get(0).contains("宫保鸡丁"));
        // The count must be unchanged, meaning nothing was spoken even though the ticket printed.
        assertEquals(before, SpeechSynthesizer.getSpokenTexts().size());
    }
}
