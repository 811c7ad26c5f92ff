/*
 * Shared entry for the self-order tests: it logs in as boss1, opens the 经营 tab of the main screen,
 * finds the 店内点餐 item by its visible text and clicks it, and returns the self-order dashboard once
 * today's figures have loaded. It also holds the view-search helpers the tests use: text reads a
 * TextView by id, texts gathers the visible text under a view, and find does a depth-first search
 * for a visible TextView with a given id and text. Every step waits on the previous one, and each
 * activity is reached with AppTestBase.follow from the screen that started it.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderActivity;

/** boss1 (store 21) logs in, opens the 经营 tab and its 店内点餐 item: the self-order dashboard. */
final class SelfOrder {
    private SelfOrder() {
    }

    static ShopOrderActivity open() {
        // The phone-state permission is granted before the login screen is built, so it is already
        // held once the app runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() drives the login activity through create, start and resume, so its views can be
        // filled in at once.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss1pass");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = AppTestBase.follow(login, MainActivity.class);
        // Searches from the decor view, so the whole window is covered; the 经营 tab is clicked
        // through its label's grandparent.
        View root = main.getWindow().getDecorView();
        ((View) find(root, R.id.tab_text, "经营").getParent().getParent()).performClick();
        AppTestBase.waitFor("the 店内点餐 item", () -> find(root, R.id.server_name, "店内点餐") != null);
        // getNextStartedActivity removes one queued intent per call, so the loop empties the queue
        // and the following follow sees only the self-order start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Main's own start (prompts) is not the self-order's
        }
        View item = find(root, R.id.server_name, "店内点餐");
        // Climbs from the label up to the view directly under the RecyclerView, which is the list
        // row that gets the click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        ShopOrderActivity dashboard = AppTestBase.follow(main, ShopOrderActivity.class);
        // The dashboard is only returned once today's order count has text, so the tests never
        // read figures that have not loaded.
        AppTestBase.waitFor("today's orders", () -> text(dashboard, R.id.today_shop_order_form).length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The visible texts under a view, each followed by a space. */
    static String texts(View v) {
        // Depth-first and in child order: a layout holding TextViews "a", a hidden "b" and "c"
        // gives "a c ".
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The visible text view with this id and text, or null. */
    static TextView find(View view, int id, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view carrying the id is cast to TextView; contentEquals compares its text as a
        // CharSequence, whatever spans it has.
        if (view.getId() == id && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Returns the first match in depth-first child order.
                TextView found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
