/*
 * Static steps of the start route for the account tests, to be run in route order, each taking the
 * activity the step before returned. firstLaunch reaches LoginActivity, login returns the next
 * screen, tapStore picks a store, and tab with bottomTabs switch MainActivity's tabs. later and
 * settle wait by polling.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;

/** Steps of the start route shared by the account tests: launch, guide, login, store list, tabs. */
final class Launch {
    private Launch() {
    }

    /** First launch after install: the guide page, then its enter button, then the login screen. */
    static LoginActivity firstLaunch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        return AppTestBase.follow(start, LoginActivity.class);
    }

    /**
     * Types account and password and logs in; the user allows the prompts the login button (phone
     * state) and Main's first start (storage) raise.
     */
    static <T extends Activity> T login(LoginActivity login, String account, String password, Class<T> next) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The permissions are granted before the tap, so permission checks made by the login and
        // the next screen pass without a prompt.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login.findViewById(R.id.btn_login).performClick();
        return AppTestBase.follow(login, next);
    }

    /** Like AppTestBase.follow, for screens started after a delay: the clock moves on while waiting. */
    static <T extends Activity> T later(final Activity from, Class<T> next) {
        // This one-slot array lets the lambda hand the found intent out. Each poll moves the main
        // looper's clock 500 ms, so a start posted with a delay runs after a few polls.
        final Intent[] started = new Intent[1];
        AppTestBase.waitFor(next.getSimpleName() + " to be started", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            started[0] = shadowOf(from).getNextStartedActivity();
            return started[0] != null;
        });
        // The intent's text is the failure message. A started intent without a component yields
        // "null", which fails against the expected class name.
        assertEquals(started[0].toString(), next.getName(), String.valueOf(started[0].getComponent() == null ? null : started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(next, started[0]).setup().get();
    }

    /** Taps the row of the store list (SelectStoreActivity) that shows the given store name. */
    static void tapStore(Activity select, String name) {
        final RecyclerView list = select.findViewById(R.id.xrv_dataList);
        AppTestBase.waitFor("the store list", () -> list.getChildCount() > 0);
        // Only rows the list has laid out are children, so a store further down is not found and
        // ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.tv_doorStoreName)).getText().toString())) {
                row.findViewById(R.id.rl_itemStore).performClick();
                return;
            }
        }
        throw new AssertionError("no store row " + name);
    }

    /** Runs the main looper until the backend has had no new request for a while. */
    static void settle(final List<String> calls) {
        // seen[0] is the last size and starts at -1, so the first poll never counts as quiet.
        // seen[1] counts quiet polls in a row. With sizes 4, 4, 4 and so on, the first poll resets
        // and the next six match, so waiting ends after seven polls of 50 ms with no new call.
        final int[] seen = {-1, 0};
        AppTestBase.waitFor("the requests to settle", () -> {
            Thread.sleep(50);
            seen[1] = calls.size() == seen[0] ? seen[1] + 1 : 0;
            seen[0] = calls.size();
            return seen[1] >= 6;
        });
    }

    /** Taps a bottom tab of MainActivity (0 工作台 ... 4 我的). */
    static void tab(Activity main, int position) {
        ((View) bottomTabs(main).getTabAt(position).getCustomView().getParent()).performClick();
        // The click above goes to the custom view's parent, the tab's own view. Idling then runs
        // what selecting the tab posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * MainActivity's bottom tabs. The workbench tab holds a TabLayout with the same id:
     * take the one beside the content.
     */
    static TabLayout bottomTabs(Activity main) {
        // The bottom bar is a sibling of layout_content, so searching only its parent's children
        // skips the workbench's inner TabLayout with the same id. The last match wins, and null
        // comes back if there is none.
        ViewGroup root = (ViewGroup) main.findViewById(R.id.layout_content).getParent();
        TabLayout tabs = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.main_bottom_tab) {
                tabs = (TabLayout) root.getChildAt(i);
            }
        }
        return tabs;
    }
}
