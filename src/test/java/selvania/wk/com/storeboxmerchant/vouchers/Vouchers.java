/*
 * Shared helpers for the voucher tests. login signs in as boss1 and returns the main screen. open
 * goes on to the 经营 tab and the 抢客流 item and returns the voucher list once its 满50.00 row appears.
 * drain is called after each step so that follow finds only the screen started next. find and row
 * search a screen's visible views by id and text; row lays the whole window out first so that list
 * rows exist before the search.
 */
package selvania.wk.com.storeboxmerchant.vouchers;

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

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.RobPassengerFlowActivity;

/** The way a user reaches 抢客流: log in as boss1 (store 21), tab 经营, item 抢客流; and finding rows on a screen. */
final class Vouchers {
    private Vouchers() {
    }

    static RobPassengerFlowActivity open() {
        MainActivity main = login();
        View decor = main.getWindow().getDecorView();
        ((View) find(decor, R.id.tab_text, "经营").getParent().getParent()).performClick();
        AppTestBase.waitFor("抢客流", () -> row(main, R.id.server_name, "抢客流") != null);
        drain(main);
        row(main, R.id.server_name, "抢客流").performClick();
        RobPassengerFlowActivity flow = AppTestBase.follow(main, RobPassengerFlowActivity.class);
        AppTestBase.waitFor("the voucher list", () -> row(flow, R.id.tv_condition, "满50.00可用") != null);
        drain(flow);
        return flow;
    }

    static MainActivity login() {
        // The permission is granted before the login screen is built, so the screen starts with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup takes the login activity through create, start and resume, so its views are ready
        // to be filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss1pass");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = AppTestBase.follow(login, MainActivity.class);
        drain(main);
        return main;
    }

    /** Forgets the screens started so far, so that follow() sees the next one. */
    static void drain(Activity any) {
        // Each call removes one started intent from the queue; the loop ends when the queue is
        // empty.
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The visible text view with this id and text, or null. */
    static TextView find(View view, int id, String text) {
        // Nothing inside a view that is not VISIBLE is ever matched, so rows with a GONE or
        // INVISIBLE label are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** The list row (direct child of a RecyclerView) that shows this text under this id, or null. */
    static View row(Activity screen, int id, String text) {
        View decor = screen.getWindow().getDecorView();
        // The window is measured at an exact 480 by 8000 pixels so that the RecyclerView lays out
        // as many rows as fit. A row placed below 8000 pixels would not be created and so would
        // not be found.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 8000);
        View v = find(decor, id, text);
        // The walk up stops at the view whose parent is the RecyclerView, which is the whole row.
        // If the text is not found, null is returned.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
