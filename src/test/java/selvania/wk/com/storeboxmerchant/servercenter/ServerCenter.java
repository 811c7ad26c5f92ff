/*
 * Logs into the app from its launcher and brings up the 经营 tab of the main screen. Both navigation
 * and lookups walk the live view tree and find views by id and text. open clears the record of
 * started screens once the tab has loaded, so a test's next follow() gets the screen its own click
 * started. The helpers tab, click and badge all use find, which searches only visible views, and
 * then climb to the view that holds the row or the tab.
 */
package selvania.wk.com.storeboxmerchant.servercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;

/** The way a user reaches the 经营 tab: launcher, login (boss1 unless given), tab 经营; the controller lets a test bring Main back to the front. */
public final class ServerCenter {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ServerCenter() {
    }

    public static ActivityController<MainActivity> open() {
        // Logs in with the default fixture account.
        return open("boss1", "boss1pass");
    }

    public static ActivityController<MainActivity> open(String account, String password) {
        // The permission is granted before the launcher screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = AppTestBase.follow(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // peek waits without taking the started intent; the get below takes it and builds Main
        // from it.
        AppTestBase.waitFor("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        final MainActivity main = controller.get();
        tab(main, "经营");
        // The 外卖 entry shows that the function list has come back from the backend.
        AppTestBase.waitFor("the 经营 list", () -> find(main.getWindow().getDecorView(), R.id.server_name, "外卖") != null);
        // Discards the screens started while logging in, so the caller's follow() sees only what
        // it starts itself.
        drainStarted(main);
        // Hands back the controller rather than the activity, so tests can pause and resume Main.
        return controller;
    }

    /** Clicks a bottom tab: the tab's view holds the custom item (icon + text) that shows its title. */
    public static void tab(MainActivity main, String title) {
        ((View) find(main.getWindow().getDecorView(), R.id.tab_text, title).getParent().getParent()).performClick();
    }

    /** Clicks the function item with this title. */
    public static void click(MainActivity main, String title) {
        View name = find(main.getWindow().getDecorView(), R.id.server_name, title);
        // Climbs to the direct child of the RecyclerView, which is the row that handles clicks.
        while (!(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        name.performClick();
    }

    /** The visibility of the item's red dot. */
    public static int badge(MainActivity main, String title) {
        // The red dot is a sibling of the title, inside the title's parent.
        return ((View) find(main.getWindow().getDecorView(), R.id.server_name, title).getParent())
                .findViewById(R.id.iv_msg_red_point).getVisibility();
    }

    /** Lets replies that are on their way arrive. */
    public static void settle() {
        // When nothing is meant to change there is no condition to wait on, so a fixed half second
        // of wall-clock time is spent instead.
        long end = System.currentTimeMillis() + 500;
        AppTestBase.waitFor("half a second", () -> System.currentTimeMillis() > end);
    }

    /** Forgets the screens started so far, so that follow() sees the next one. */
    public static void drainStarted(Activity any) {
        // Each call takes one started intent off the queue, and the loop ends when none is left.
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The visible text view with this id and text, or null. */
    public static TextView find(View view, int id, String text) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden items
        // are never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view with a matching id is cast to TextView, so the id must belong to a TextView.
        if (view.getId() == id && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
