package selvania.wk.com.storeboxmerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import merchantbackend.MerchantBackend;
import merchantbackend.TlsTunnel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.JPush.MyReceiver;
import selvania.wk.com.storeboxmerchant.activity.AdvNoticeActivity;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.GetBitmapUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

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

    /**
     * The methods of a test class share one JVM and the app's statics: the next one starts as in a new process.
     * ButterKnife's click debouncer stays off when a test ends right after a click (the runnable that turns it
     * back on goes with the looper's reset); the default EventBus, made anew, would keep this test's screens,
     * which answer the next test's refresh events with this test's ticket, and a main-thread poster on the
     * reset looper; the activity stack, the shared toast, the last click time, CommonDialog's last dialog and
     * the shared picture hold this test's objects, and the time of the last spoken push is on this test's clock.
     */
    @After
    public void forgetTheAppsStatics() throws Exception {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        AppManager.getInstance().finishAllActivity();
        setStatic(ToastUtil.class, "toast", null);
        setStatic(DoubleClickUtils.class, "lastClickTime", 0L);
        CommonDialog.confirmDialog = null;
        GetBitmapUtil.bp = null;
        setStatic(MyReceiver.class, "speakAt", 0L);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main looper until the condition holds: replies come back from io threads. A condition that
     * throws (what it reads is not there yet) is asked again; its last exception is the cause of a timeout.
     * A minute is allowed: on a busy CI machine a screen's own 3 s delay has taken more than 15 s.
     */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 60000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                last = null;
            } catch (Exception e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(what, e);
            }
        }
        if (last != null) {
            throw new AssertionError("timed out waiting for " + what, last);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Waits for the showing dialog with a text view that contains this text, and returns it: each request
     * shows the loading dialog (views.CustomDialog) first, so the latest dialog need not be the one meant.
     */
    public static Dialog dialog(String text) {
        return dialog("a dialog saying " + text, shown -> {
            ArrayList<View> found = new ArrayList<>();
            shown.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    /** Waits for the showing dialog that holds a view of this id and returns it (see {@link #dialog(String)}). */
    public static Dialog dialog(int id) {
        return dialog("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                shown -> shown.findViewById(id) != null);
    }

    private static Dialog dialog(String what, Predicate<Dialog> meant) {
        final Dialog[] found = new Dialog[1];
        waitFor(what, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && meant.test(shown.get(i))) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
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
