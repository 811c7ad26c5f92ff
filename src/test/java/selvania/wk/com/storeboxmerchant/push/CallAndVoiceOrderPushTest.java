/*
 * Sends push messages to a logged-in Main and checks the reaction to each type. Calls (6) are
 * spoken only while the call switch is on, and voice orders (9) are always spoken and open
 * NewOutActivity with their draft id. Self-orders (5) reload the order list only while the
 * workbench tab is showing. Speech is counted through the list of texts SpeechSynthesizer
 * recorded, taken relative to a baseline.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.iflytek.cloud.SpeechSynthesizer;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;

/** Phone-call messages (6) and voice orders (9) are spoken; a WeChat self-order (5) refreshes the order stream on view. */
public class CallAndVoiceOrderPushTest extends AppTestBase {

    /** The call voice follows its switch; a voice order is spoken whatever the switches say, then its draft opens. */
    @Test
    public void callsFollowTheCallSwitchAndVoiceOrdersAreSpokenAndOpenTheirDraft() throws Exception {
        Push.login();
        // Pending work is drained first, so the baseline count covers all speech caused by login.
        Push.drain();
        // Speech is checked by index from this count, so earlier speech does not matter.
        int before = SpeechSynthesizer.getSpokenTexts().size();
        Push.voice("call_message_status", "0");
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "6", "sound_mess", "A3桌呼叫服务员");
        // With the call switch at "0", the call message adds nothing to the spoken list.
        assertEquals(before, SpeechSynthesizer.getSpokenTexts().size());
        Push.voice("call_message_status", "1");
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "6", "sound_mess", "A3桌呼叫服务员");
        // Index before is the first text spoken after the baseline.
        assertEquals("A3桌呼叫服务员", SpeechSynthesizer.getSpokenTexts().get(before));

        // Every voice switch is turned off, to show that voice orders ignore all of them.
        for (String off : new String[]{"call_message_status", "InStoreVoiceSwitch", "system_sounds", "wmorder_sound_status"}) {
            Push.voice(off, "0");
        }
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "9", "sound_mess", "您有新的语音订单", "draft_id", "D12");
        // Index before + 1, because exactly one call was spoken before this message.
        assertEquals("您有新的语音订单", SpeechSynthesizer.getSpokenTexts().get(before + 1));
        Intent draft = Push.nextStarted();
        assertEquals(NewOutActivity.class.getName(), draft.getComponent().getClassName());
        assertEquals("D12", draft.getStringExtra("draft_id"));
    }

    @Test
    public void aSelfOrderRefreshesTheOrderStreamOnlyWhileTheWorkbenchShows() throws Exception {
        MainActivity main = Push.login();
        // Waits for the first load of the order list, then clears the log so only a refresh
        // counts.
        waitFor("the order stream", () -> backend.calls.contains("MerchantApp/Bill/allOrderList"));
        backend.calls.clear();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "5", "order_num", "DC202106010007");
        waitFor("the order stream to refresh", () -> backend.calls.contains("MerchantApp/Bill/allOrderList"));

        // Switching to the "经营" tab hides the workbench.
        Push.tab(main, "经营");
        backend.calls.clear();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "5", "order_num", "DC202106010007");
        // There is no event to wait for when nothing should happen, so a pause and an idle give
        // any refresh the chance to run first.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend.calls.contains("MerchantApp/Bill/allOrderList"));
    }
}
