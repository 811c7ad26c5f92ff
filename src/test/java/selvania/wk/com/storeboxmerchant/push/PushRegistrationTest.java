/*
 * Drives push alias registration with the network reported off and then on, using Robolectric's
 * shadow ConnectivityManager and the paused main looper to step time. Offline for seven seconds,
 * no alias may be set and DaemonService must not start. Once Wi-Fi is reported connected, three
 * more seconds must bring the alias equal to the generated device id and the DaemonService start.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.keeplive.service.DaemonService;

/** Main registers the device for push under its generated id, retrying every three seconds until the alias is set. */
public class PushRegistrationTest extends AppTestBase {

    @Test
    public void offlineTheAliasIsRetriedEveryThreeSecondsUntilItIsSet() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection, so every registration attempt in
        // this phase must fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        Push.login();
        // With three-second retries, seven idle seconds cover the attempts due at 3 s and 6 s, so
        // the alias must stay null after two failed tries.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(Push.alias());
        assertFalse(Push.started().contains(DaemonService.class.getName()));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Three seconds is one retry interval, so the attempt due at 9 s falls inside this window
        // and is the first that runs with a connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(StoreApplication.getInstance().getDeviceId_2(), Push.alias());
        // DaemonService must appear in the started list only after the alias has been set, not
        // during the offline attempts.
        assertTrue(Push.started().contains(DaemonService.class.getName()));
    }
}
