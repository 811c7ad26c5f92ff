/*
 * Expires the logged-in account's tickets on the backend, then opens MessageListActivity from a
 * notification tap so that its first request is refused. The screen must show the server's message
 * as a toast, start LoginActivity and finish itself.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListActivity;

/** When the server rejects the ticket, the screen closes and login opens with the server's message. */
public class SessionGuardTest extends AppTestBase {

    @Test
    public void aRejectedTicketReturnsToLoginWithTheServersMessage() throws Exception {
        Push.login();
        backend.expireTickets("102");
        Push.send(JPushInterface.ACTION_NOTIFICATION_OPENED, "type", "3");
        // The intent comes from the notification tap. setup() takes the activity through create,
        // start and resume, so its loading runs against the expired ticket.
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, Push.nextStarted()).setup().get();
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), Push.nextStarted().getComponent().getClassName());
        // Finishing may come after the toast and the login start, so it is waited on rather than
        // asserted at once.
        waitFor("the list to close", list::isFinishing);
    }
}
