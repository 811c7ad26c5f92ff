/*
 * A type 3 push is handled in two ways. With the message list on top, the list refreshes to
 * include the new message. With another screen on top, the bell on the 经营 tab turns visible
 * instead. Each test stores the message in the backend first, so the refresh has something new to
 * fetch.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.fragment.ServerCenterFragment;

/** A merchant message push (type 3) refreshes the open message list, or lights the message bell of the 经营 tab. */
public class MessagePushTest extends AppTestBase {

    @Before
    public void soundsPlay() {
        Push.sounds();
    }

    /** The server keeps the message it pushes. */
    private void newMessage(String title) {
        // Stored unread, as merchant 2's message, before the push, so that the list or the bell
        // sees it as new.
        JsonObject m = new JsonObject();
        m.addProperty("merchant_id", "2");
        m.addProperty("type", "1");
        m.addProperty("title", title);
        m.addProperty("is_read", "0");
        backend.db.insert("messages", m);
    }

    @Test
    public void theOpenMessageListShowsThePushedMessage() throws Exception {
        Push.login();
        MessageListActivity list = Push.openMessages().get();
        newMessage("系统维护通知");
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "3");
        // The two seeded messages plus the new one make three rows, with the new one listed first.
        waitFor("the list to refresh", () -> Push.rows(list, R.id.tv_info).size() == 3);
        assertEquals(Arrays.asList("系统维护通知", "新店粉活动上线", "结算到账通知"), Push.rows(list, R.id.tv_info));
    }

    @Test
    public void elsewhereTheMessageBellLightsUp() throws Exception {
        // Seeded message 4 is marked read, so the bell starts hidden and only the push can light
        // it.
        backend.db.find("messages", "id", "4").addProperty("is_read", "1");
        MainActivity main = Push.login();
        Push.tab(main, "经营");
        waitFor("the 经营 tab", () -> bell(main) != null);
        assertEquals(View.GONE, bell(main).getVisibility());

        newMessage("系统维护通知");
        // With the collection screen reported on top, the receiver does not treat the message list
        // as open.
        Push.onTop(MakeMoneyActivity.class);
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "3");
        assertEquals(View.VISIBLE, bell(main).getVisibility());
    }

    /**
     * The bell lives in the ServerCenterFragment's view, so this returns null until that fragment
     * has created its view.
     */
    private static View bell(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServerCenterFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.iv_workbean_msg);
            }
        }
        return null;
    }
}
