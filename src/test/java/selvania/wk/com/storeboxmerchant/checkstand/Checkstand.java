/*
 * Shared navigation for checkstand tests. login() fills the login form and follows to
 * MainActivity. openFunction() and tapOrder() use find() to locate a visible text view by id and
 * text, climb to the clickable row, and click it. Both first drain Main's queue of started
 * activities, so the next started activity recorded on Main is the one their click starts.
 */
package selvania.wk.com.storeboxmerchant.checkstand;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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

/** The way a merchant reaches the checkstand: login as boss1 (store 21), tab 经营, a function by its title. */
final class Checkstand {
    /**
     * The class has no instances and only static helpers.
     */
    private Checkstand() {
    }

    /** The account of store 21 logs in and Main opens on the workbench. */
    static MainActivity login(String account, String password) {
        // READ_PHONE_STATE is granted before the login screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return AppTestBase.follow(login, MainActivity.class);
    }

    /** Taps the workbench row of this order; the screens Main started so far are dropped. */
    static void tapOrder(MainActivity main, String orderNo) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview);
        AppTestBase.waitFor("order " + orderNo, () -> {
            // The list is measured and laid out by hand at 480×4000 on every poll, so the
            // RecyclerView creates rows for its data; without a layout pass it has no children for
            // find to match.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return find(list, R.id.tv_order_num, "订单号：" + orderNo) != null;
        });
        // Screens Main started during login and loading are discarded here.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        View row = find(list, R.id.tv_order_num, "订单号：" + orderNo);
        // The walk climbs from the order-number text to the list's direct child, the whole row
        // view, which is then clicked.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** boss1 logs in, opens 经营 and clicks the function with this title; the screens Main started so far are dropped. */
    static MainActivity openFunction(String title) {
        MainActivity main = login("boss1", "boss1pass");
        ((View) find(main.getWindow().getDecorView(), R.id.tab_text, "经营").getParent().getParent()).performClick();
        AppTestBase.waitFor("the 经营 list", () -> find(main.getWindow().getDecorView(), R.id.server_name, title) != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        View item = find(main.getWindow().getDecorView(), R.id.server_name, title);
        // The walk climbs until the parent is the RecyclerView, so the clicked view is the list
        // item itself rather than its title text.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        return main;
    }

    /** Clicks the views one by one, letting the main loop run between clicks. */
    static void tap(Activity screen, int... ids) {
        for (int id : ids) {
            screen.findViewById(id).performClick();
            // The loop idles after each click, so the work a click posts finishes before the next
            // key is pressed; key sequences such as amounts depend on this order.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The visible text view with this id and text, or null. */
    static TextView find(View view, int id, String text) {
        // Subtrees that are invisible or gone are skipped entirely, so a hidden view with the same
        // id and text is never returned.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The cast happens only after the id matches, so the id must belong to a TextView;
        // contentEquals compares the CharSequence without converting it first.
        if (view.getId() == id && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // The search is depth-first in child order and returns the first match, or null when
            // nothing in the subtree matches.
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
