package selvania.wk.com.storeboxmerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.Callable;

import merchantbackend.MerchantBackend;
import merchantbackend.TlsTunnel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.activity.AdvNoticeActivity;

/**
 * Runs the app under Robolectric against the backend stand-in, which the JVM's HTTP and HTTPS proxy
 * settings point every request at (https through its TLS tunnel, trusted here); no address in the app changes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MerchantBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new MerchantBackend();
        int port = backend.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(backend.httpsPort));
        System.setProperty("javax.net.ssl.trustStore", TlsTunnel.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", TlsTunnel.PASSWORD);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds: replies come back from io threads. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the screen that {@code from} starts next, and starts it as the system would. */
    public static <T extends Activity> T follow(final Activity from, Class<T> expected) {
        final Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName() + " to be started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(from).getNextStartedActivity();
                // the day's advert popup (MainActivity opens it once a day when the workbench shows its banner) may come first
                if (next[0] != null && !expected.equals(AdvNoticeActivity.class) && next[0].getComponent() != null
                        && AdvNoticeActivity.class.getName().equals(next[0].getComponent().getClassName())) {
                    next[0] = shadowOf(from).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** Waits for a toast and returns its text; ShadowToast.reset() first to wait for a new one. */
    public static String toast() {
        waitFor("a toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }
}
