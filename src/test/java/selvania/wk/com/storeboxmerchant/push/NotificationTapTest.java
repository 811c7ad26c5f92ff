/*
 * A tapped notification is sent as an opened-notification broadcast. The first test checks the
 * Main intent that an order notification starts, and replays it to switch the tabs. The second
 * test taps with no app running; after login, Main is expected to go on to the message list.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListActivity;

/** A tapped order notification brings Main back to the workbench; logged out, a tap asks for login first and goes on afterwards. */
public class NotificationTapTest extends AppTestBase {

    @Test
    public void anOrderNotificationOpensTheWorkbench() throws Exception {
        ActivityController<MainActivity> main = Push.loginController();
        Push.tab(main.get(), "经营");
        TabLayout tabs = Push.bottomTabs(main.get());
        // Position 2 is the 经营 tab that was just clicked.
        assertEquals(2, tabs.getSelectedTabPosition());

        Push.send(JPushInterface.ACTION_NOTIFICATION_OPENED, "type", "4", "order_num", "WM202106010010");
        Intent open = Push.nextStarted();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("WM202106010010", open.getStringExtra(MainActivity.ORDER_ID));
        // The order number is passed on together with type 2 in TO_INSTANT_ORDER_TYPE.
        assertEquals(2, open.getIntExtra(MainActivity.TO_INSTANT_ORDER_TYPE, 0));
        main.newIntent(open);
        // Handing the intent back to the running Main switches the bottom tabs to position 0, the
        // workbench.
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void loggedOutAMessageNotificationAsksForLoginThenOpensTheMessages() throws Exception {
        // An empty task list means no screen is on top, and drain() forgets whatever the app
        // started at launch.
        Push.onTop(null); // the app is not running
        Push.drain();
        Push.send(JPushInterface.ACTION_NOTIFICATION_OPENED, "type", "3");
        assertEquals("您尚未登陆，请先登陆", toast());
        Intent open = Push.nextStarted();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Push.logIn(login)).setup().get();
        List<String> started = new ArrayList<>();
        // Drains every screen Main starts; an intent without a component is recorded by its
        // action, so implicit starts cannot fail the loop.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(MessageListActivity.class.getName()));
    }
}
