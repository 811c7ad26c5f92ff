/*
 * Checks what the application sets up when the process starts, before any screen opens: a device
 * id kept in preferences, a push registration id, a prompt player that does not loop, and
 * foreground tracking driven by activity lifecycle. The last part builds StartActivity and then
 * pauses and stops it to watch the foreground flag flip.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.utils.ForegroundCallbacks;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** The process start: a device id generated and kept, push registered, the prompt player ready, foreground tracked. */
public class AppStartTest extends AppTestBase {

    @Test
    public void theApplicationStartsItsServicesAndKeepsADeviceId() {
        StoreApplication app = StoreApplication.getInstance();
        // The singleton must be the same object Robolectric created as the application.
        assertTrue(app == RuntimeEnvironment.getApplication());
        String id = app.getDeviceId_2();
        // The pattern is sixteen letters or digits followed by thirteen digits.
        assertTrue(id, id.matches("[0-9A-Za-z]{16}\\d{13}"));
        // The id is also stored under "deviceId", where later starts can read it back.
        assertEquals(id, SharePreferenceUtil.getString(app, "deviceId"));
        assertNotNull(app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("registration_id", null));
        assertFalse(app.getPlayer().isLooping());

        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // Resuming the only activity marks the app as in the foreground.
        assertTrue(ForegroundCallbacks.getInstance().isForeground());
        // Pausing and stopping that activity drops the app to the background.
        start.pause().stop();
        assertFalse(ForegroundCallbacks.getInstance().isForeground());
    }
}
