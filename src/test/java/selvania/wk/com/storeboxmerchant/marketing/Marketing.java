/*
 * Holds static helpers shared by the marketing tests: one navigation path into a function and a
 * few view-tree searches. open logs in through LoginActivity, follows to MainActivity, switches to
 * the tab, waits for the function's title, clicks its row and returns the screen that row starts.
 * find, column and row walk the view tree depth-first and prune every view that is not VISIBLE
 * together with its children, so hidden tabs and rows never match. drain and idle act on
 * Robolectric's queue of started intents and on its main looper.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** The way a user reaches a marketing function: log in as boss1 (store 21), tab 经营, click the function's title. */
final class Marketing {
    private Marketing() {
    }

    static <T extends Activity> T open(String function, Class<T> screen) {
        // The phone-state permission is granted before the login screen is built, so it is already
        // in place while that screen runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss1pass");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = AppTestBase.follow(login, MainActivity.class);
        View decor = main.getWindow().getDecorView();
        ((View) find(decor, R.id.tab_text, "经营").getParent().getParent()).performClick();
        AppTestBase.waitFor(function, () -> find(decor, R.id.server_name, function) != null);
        // Drained so that the final follow() returns the screen the function row starts, not one
        // MainActivity started earlier.
        drain(main);
        View item = find(decor, R.id.server_name, function);
        // The click goes to the row itself, the direct child of the RecyclerView, not to the title
        // view inside it.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        return AppTestBase.follow(main, screen);
    }

    /** Forgets the screens started so far, so that follow() sees the next one. */
    static void drain(Activity any) {
        // The loop has no body of its own; each call removes one started intent, until the queue
        // is empty and returns null.
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    static void idle() {
        // Runs every task queued on the main looper now, for changes that must land before the
        // next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text view with this id and text, or null. */
    static TextView find(View view, int id, String text) {
        // A hidden view ends the search for its whole subtree, so text on an inactive tab or a
        // gone layout is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // The first match in depth-first order wins.
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /** The texts of the visible views with this id, in layout order. */
    static java.util.List<String> column(View view, int id, java.util.List<String> into) {
        // The same list is filled through the whole recursion and returned, so the order is the
        // depth-first layout order.
        if (view.getVisibility() == View.VISIBLE) {
            if (view.getId() == id && view instanceof TextView) {
                into.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    column(((ViewGroup) view).getChildAt(i), id, into);
                }
            }
        }
        return into;
    }

    static java.util.List<String> column(Activity screen, int id) {
        return column(screen.getWindow().getDecorView(), id, new java.util.ArrayList<>());
    }

    /** The list row (direct child of a RecyclerView) that shows this text under this id. */
    static View row(Activity screen, int id, String text) {
        View v = find(screen.getWindow().getDecorView(), id, text);
        // Stays null when the text is not found, so callers can use a null result as "not shown
        // yet" inside waitFor.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
