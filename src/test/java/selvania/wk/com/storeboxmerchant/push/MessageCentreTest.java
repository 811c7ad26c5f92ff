/*
 * Walks the message centre from the bell on Main's 经营 tab. The test opens the centre and checks
 * its unread count per category. It then opens the system list and the activity list in turn, and
 * opens the unread activity message. Last it resumes the centre to see its unread mark disappear.
 * Every screen the app starts is taken from the started-activity queue by open() and built with
 * its own intent.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListWebDetailsActivity;
import selvania.wk.com.storeboxmerchant.activity.im.MessageNoteActivity;
import selvania.wk.com.storeboxmerchant.activity.im.SystemMsgActivity;

/** The message centre behind the 经营 tab's bell: unread counts by category, each category's list, an opened message is read. */
public class MessageCentreTest extends AppTestBase {

    /**
     * Takes the next screen the app started, checks that it is the expected class, and builds it
     * from that intent so that its extras decide what it shows.
     */
    private static <T extends android.app.Activity> ActivityController<T> open(Class<T> screen) {
        Intent next = Push.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static View shown(android.app.Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void theActivityCategoryShowsItsUnreadMessageWhichIsReadOnceOpened() throws Exception {
        JsonObject older = new JsonObject();
        // The added activity message (type 2) is already read and dated three days back, so it
        // counts as neither unread nor newest.
        for (String[] kv : new String[][]{{"merchant_id", "2"}, {"type", "2"}, {"title", "周末满减活动"}, {"is_read", "1"}, {"days_ago", "3"}}) {
            older.addProperty(kv[0], kv[1]);
        }
        backend.db.insert("messages", older);
        MainActivity main = Push.login();
        Push.tab(main, "经营");
        main.findViewById(R.id.rely_msg).performClick();
        ActivityController<MessageNoteActivity> noteController = open(MessageNoteActivity.class);
        MessageNoteActivity note = noteController.get();
        waitFor("the unread counts", () -> shown(note, R.id.unread_activity_msg_number).getVisibility() == View.VISIBLE);
        // Only one activity message is unread, because the one inserted above is read.
        assertEquals("1", ((TextView) note.findViewById(R.id.unread_activity_msg_number)).getText().toString());
        assertEquals(View.GONE, shown(note, R.id.unread_system_msg_number).getVisibility());

        note.findViewById(R.id.rely_system).performClick();
        SystemMsgActivity system = open(SystemMsgActivity.class).get();
        waitFor("the system messages", () -> !Push.rows(system, R.id.tv_info).isEmpty());
        assertEquals(Collections.singletonList("结算到账通知"), Push.rows(system, R.id.tv_info));
        shadowOf(Looper.getMainLooper()).idle();

        note.findViewById(R.id.rely_activity).performClick();
        SystemMsgActivity activity = open(SystemMsgActivity.class).get();
        assertEquals("活动通知消息", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        waitFor("the activity messages", () -> !Push.rows(activity, R.id.tv_info).isEmpty());
        // Newest first: the seeded message comes before the one dated three days ago.
        assertEquals(Arrays.asList("新店粉活动上线", "周末满减活动"), Push.rows(activity, R.id.tv_info));
        // Only the unread row shows its dot.
        assertEquals(View.VISIBLE, Push.row(activity, R.id.tv_info, 0).findViewById(R.id.unread_msg_number).getVisibility());
        assertEquals(View.GONE, Push.row(activity, R.id.tv_info, 1).findViewById(R.id.unread_msg_number).getVisibility());

        Push.row(activity, R.id.tv_info, 0).performClick();
        MessageListWebDetailsActivity page = open(MessageListWebDetailsActivity.class).get();
        assertEquals("新店粉活动上线", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // Marking as read is a backend call, so the test waits until the stored is_read becomes 1.
        waitFor("the message marked read", () -> "1".equals(backend.db.find("messages", "id", "4").get("is_read").getAsString()));

        // Pausing and resuming the controller stands for returning to the centre; its counts
        // reload on resume.
        noteController.pause().resume(); // back on the message centre
        waitFor("the activity dot gone", () -> shown(note, R.id.unread_activity_msg_number).getVisibility() == View.GONE);
    }
}
