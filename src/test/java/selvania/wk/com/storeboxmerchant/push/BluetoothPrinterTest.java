/*
 * Exercises the Bluetooth printer path from Main. A stored last-device address plus a chosen
 * printer make Main connect at start, a push message prints a ticket, and a disconnect broadcast
 * leads to AutoConnectService connecting again. The connection lives in a static BluetoothService
 * on StoreApplication, so each test clears it first. Bytes the app writes to the socket are pumped
 * by a daemon thread into paper, which printed decodes as GBK, and the tests poll that text with
 * waitFor.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.AutoConnectService;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.BluetoothService;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** Main reconnects the last Bluetooth printer, prints on it, and reconnects it when it drops. */
public class BluetoothPrinterTest extends AppTestBase {
    /**
     * The simulated printer's address. It is stored as the last connected device and compared with
     * the MAC the app reports.
     */
    private static final String MAC = "00:11:22:33:44:55";
    /**
     * Written by the reader thread while the test reads it, so both sides lock on it.
     */
    private final ByteArrayOutputStream paper = new ByteArrayOutputStream();

    /** A fresh process: no printer connection kept from an earlier test; Bluetooth on and allowed. */
    @Before
    public void bluetoothOn() {
        // The static service would otherwise carry a connection over from an earlier test.
        StoreApplication.setBluetoothService(null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** boss1 logs in on a phone that last connected the store's Bluetooth printer P58 and has it chosen for printing. */
    private void loginWithTheLastPrinter() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Push.logIn returns the intent that starts Main.
        Intent main = Push.logIn(login);
        // The address is stored before Main is built, so Main finds it when it is created.
        SharePreferenceUtil.putString(RuntimeEnvironment.getApplication(), "lastConnectedDeviceAddress", MAC);
        Push.choosePrinter(Push.BLUETOOTH, "P58 ", "");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Push.onTop(MainActivity.class);
        // Both the connected state and the matching MAC are required before paper is fed.
        waitFor("the printer connected", () -> StoreApplication.getBluetoothService().getState() == BluetoothService.STATE_CONNECTED
                && MAC.equals(StoreApplication.getInstance().getPrinterLineMAC()));
        // feedPaper reads the socket of the live connection, so it must run only after the wait
        // above.
        feedPaper();
    }

    /** The printer takes in what the phone sends over the socket (Robolectric's socket is a pipe that must be read). */
    private void feedPaper() {
        try {
            // Reflection reads the private mSocket field; if it cannot be found, the test fails
            // with an AssertionError.
            Field f = BluetoothService.class.getDeclaredField("mSocket");
            f.setAccessible(true);
            // The sink yields the bytes the app wrote to the socket's output stream.
            InputStream in = shadowOf((BluetoothSocket) f.get(StoreApplication.getBluetoothService())).getOutputStreamSink();
            Thread t = new Thread(() -> {
                try {
                    // Reads a byte at a time until end of stream, or until the socket closing
                    // throws.
                    for (int b; (b = in.read()) >= 0; ) {
                        synchronized (paper) {
                            paper.write(b);
                        }
                    }
                } catch (Exception e) {
                    // the socket closed
                }
            });
            // Daemon, so a reader still blocked on the socket never keeps the JVM alive.
            t.setDaemon(true);
            t.start();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String printed() {
        synchronized (paper) {
            // Copied under the lock and decoded as GBK, so the Chinese ticket text can be matched
            // as a string.
            return new String(paper.toByteArray(), Charset.forName("GBK"));
        }
    }

    @Test
    public void theLastPrinterReconnectsAtStartAndPrintsBothCopiesOfADineInTicket() throws Exception {
        // Set on store 21 before login, so the print settings loaded at start include it; the test
        // then expects both copies.
        backend.db.find("print_settings", "shop_id", "21").addProperty("coustom_instore_num", "1");
        loginWithTheLastPrinter();
        waitFor("the print settings", Push::printCountsLoaded);
        // A type 7 push for order 7, which should print the ticket.
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "7", "sound_mess", "A3桌下单了", "order_id", "7", "add_meal", "0");
        waitFor("both copies", () -> printed().contains("【商家联】") && printed().contains("【顾客联】"));
        String ticket = printed();
        assertTrue(ticket, ticket.contains("A3桌") && ticket.contains("宫保鸡丁") && ticket.contains("66.00"));
    }

    /** The printer drops: printing stops being offered, and AutoConnectService connects it again once its wait is over. */
    @Test
    public void aDroppedPrinterIsConnectedAgainByTheAutoConnectService() throws Exception {
        loginWithTheLastPrinter();
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        // The disconnect broadcast names the printer's own device.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        waitFor("the printer marked lost", () -> StoreApplication.getBluetoothService().getState() == BluetoothService.STATE_NONE);
        // Once the connection is lost, the printer name reads "未连接".
        assertEquals("未连接", StoreApplication.getInstance().getPrinterLineName());
        Intent retry = null;
        // Drains every started service intent and keeps the last one aimed at AutoConnectService.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            retry = AutoConnectService.class.getName().equals(i.getComponent().getClassName()) ? i : retry;
        }
        assertTrue("AutoConnectService started", retry != null);

        // its two-minute wait is cut short, as the service lets an interrupt do
        Thread self = Thread.currentThread();
        // handleIntent runs on the test thread, so this helper interrupts that thread after 300 ms
        // to end the service's wait early; if the helper is itself interrupted, it exits without
        // doing so.
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            self.interrupt();
        }).start();
        ShadowBluetoothDevice.reset(); // Robolectric keeps one socket, closed by now; a device makes a new one per connection
        // Runs the service's work synchronously on this thread with the intent it was started
        // with.
        Robolectric.buildIntentService(AutoConnectService.class, retry).create().handleIntent();
        waitFor("the printer connected again", () -> StoreApplication.getBluetoothService().getState() == BluetoothService.STATE_CONNECTED);
    }
}
