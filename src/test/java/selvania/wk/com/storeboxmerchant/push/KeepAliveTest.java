/*
 * Checks the keep-alive machinery that starts after login. The test first drains the services that
 * login started and checks that the daemon and music services return START_STICKY. Next it finds
 * the periodic job and runs it by hand, expecting it to start the daemon alone. Last it sends
 * screen-off and screen-on broadcasts to show and then finish the one-pixel screen. Each drain in
 * Push.started() empties the queue, so every later check sees only what was started since the
 * previous one.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.keeplive.SinglePixelActivity;
import selvania.wk.com.storeboxmerchant.keeplive.service.AliveJobService;
import selvania.wk.com.storeboxmerchant.keeplive.service.DaemonService;
import selvania.wk.com.storeboxmerchant.keeplive.service.PlayerMusicService;

/**
 * Once the alias is set Main starts the daemon and silent-music services; a periodic job restarts the daemon; a one-pixel
 * screen shows while the screen is off. (Its own class: the keep-alive managers are kept once per process.)
 */
public class KeepAliveTest extends AppTestBase {

    @Test
    public void onceRegisteredTheKeepAliveServicesJobAndOnePixelScreenRun() throws Exception {
        // Sounds are made playable before login, because one of the services that login starts is
        // the music one.
        Push.sounds();
        Push.login();
        String id = StoreApplication.getInstance().getDeviceId_2();
        assertFalse(id.isEmpty());
        // The JPush alias set on login is the device id, which must not be empty.
        assertEquals(id, Push.alias());
        List<String> services = Push.started();
        assertTrue(services.toString(), services.contains(DaemonService.class.getName()) && services.contains(PlayerMusicService.class.getName()));
        // START_STICKY asks the system to recreate the service after it is killed; a null intent
        // is the case the system uses when it does so.
        assertEquals(Service.START_STICKY, Robolectric.buildService(DaemonService.class).create().get().onStartCommand(null, 0, 1));
        assertEquals(Service.START_STICKY, Robolectric.buildService(PlayerMusicService.class).create().get().onStartCommand(null, 0, 1));

        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // get(0) relies on the keep-alive job being the only pending job.
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        // 15 × 60 × 1000 = 900000 ms, so the job repeats every fifteen minutes.
        assertEquals(15 * 60 * 1000, job.getIntervalMillis());
        Robolectric.buildService(AliveJobService.class).create().get().onStartJob(null);
        assertEquals(Collections.singletonList(DaemonService.class.getName()), Push.started());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Running the looper delivers the broadcast to the registered screen receiver before the
        // started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pixel = Push.nextStarted();
        assertEquals(SinglePixelActivity.class.getName(), pixel.getComponent().getClassName());
        SinglePixelActivity screen = Robolectric.buildActivity(SinglePixelActivity.class, pixel).setup().get();
        // The window is 1 pixel wide.
        assertEquals(1, screen.getWindow().getAttributes().width);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // Screen-on must finish the one-pixel screen.
        assertTrue(screen.isFinishing());
    }
}
