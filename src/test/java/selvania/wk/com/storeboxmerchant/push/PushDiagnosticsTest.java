/*
 * Checks that a spoken payment push sent through JPush makes the app write diagnostics rows to the
 * backend's push_logs table: one arrival row and two playback rows. After Push.login and
 * Push.drain, the test sends the push and then runs each log service it started. It runs them by
 * hand because Robolectric only records startService calls and does not run the services. The logs
 * helper filters the shared table, and the assertions wait on it because the rows land after the
 * push is handled.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.service.JPushLogService;
import selvania.wk.com.storeboxmerchant.service.JPushMultiMediaFilePlayLogService;

/** A spoken payment push reports its arrival and its playback to the backend's diagnostics logs. */
public class PushDiagnosticsTest extends AppTestBase {

    /**
     * Builds a fresh list on every call, so a polling condition sees rows added since the last
     * poll. The scan holds backend.db's monitor while it iterates the push_logs table and keeps
     * only rows whose kind string equals kind.
     */
    private List<JsonObject> logs(String kind) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend.db) {
            for (JsonElement e : backend.db.table("push_logs")) {
                if (kind.equals(e.getAsJsonObject().get("kind").getAsString())) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    @Test
    public void aPaymentPushLogsItsArrivalAndItsPlayback() throws Exception {
        Push.login();
        Push.drain();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "1", "sound_mess", "收款12.50元", "order_id", "P1", "order_num", "SM202106010008",
                "total_fee", "12.50", "pay_time", Push.ago(0), "push_time", Push.ago(0));
        // the app's own services, run as the system runs them
        for (Intent job; (job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            // getNextStartedService pops one recorded intent per pass, so the loop ends once the
            // queue is empty. Intents for any service other than the two log services are taken
            // off the queue and never run.
            if (JPushLogService.class.getName().equals(job.getComponent().getClassName())) {
                // create() followed by handleIntent() runs the IntentService's work on this
                // thread, so each log request is issued before the next queued intent is looked
                // at.
                Robolectric.buildIntentService(JPushLogService.class, job).create().handleIntent();
            } else if (JPushMultiMediaFilePlayLogService.class.getName().equals(job.getComponent().getClassName())) {
                Robolectric.buildIntentService(JPushMultiMediaFilePlayLogService.class, job).create().handleIntent();
            }
        }
        // Exactly one arrival row is required; a second would mean the same push was logged twice.
        waitFor("the arrival log", () -> logs("arrival").size() == 1);
        assertEquals("SM202106010008", logs("arrival").get(0).get("order_num").getAsString());
        // Only the msg_id prefix is checked, since the rest of the id is not fixed by the test.
        assertTrue(logs("arrival").get(0).get("msg_id").getAsString().startsWith("m"));
        // one playback report from the play-log service, one from Main
        waitFor("the playback logs", () -> logs("playback").size() == 2);
        for (JsonObject log : logs("playback")) {
            // Each playback row carries the device id in err_no and the order number inside
            // err_msg. The message is passed as the assertion text so that a failure shows what
            // was actually logged.
            assertEquals(StoreApplication.getInstance().getDeviceId_2(), log.get("err_no").getAsString());
            assertTrue(log.get("err_msg").getAsString(), log.get("err_msg").getAsString().contains("SM202106010008"));
            assertEquals("3.7.22", log.get("app_version").getAsString());
        }
    }
}
