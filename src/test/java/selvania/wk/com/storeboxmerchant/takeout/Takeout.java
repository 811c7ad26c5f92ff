/*
 * Static helpers that reach the takeout screens the way a user does: launcher, login as boss1, the
 * 经营 tab, then the 外卖 item. They also provide view-tree searches and a wait for pending replies.
 * open() must run first; goods() builds on it, and the tests use settle(), texts() and find() once
 * the screens are up. Each hop between activities is followed through the started-activity queue
 * of the activity before it.
 */
package selvania.wk.com.storeboxmerchant.takeout;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutGoodsRepoActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
import selvania.wk.com.storeboxmerchant.views.CustomDialog;

/** The way a user reaches the takeout screens: launcher, login as boss1 (shop 21), tab 经营, item 外卖. */
final class Takeout {
    /**
     * Only static helpers; the class is not instantiated.
     */
    private Takeout() {
    }

    static OutsideCateringActivity open() {
        // READ_PHONE_STATE is granted before the launcher activity is set up, so the flow below
        // starts with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = AppTestBase.follow(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss1pass");
        login.findViewById(R.id.btn_login).performClick();
        // Login completes asynchronously, so the next step waits until an activity has been
        // started.
        AppTestBase.waitFor("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        // MainActivity is built from the intent that login started, which also takes it off the
        // queue.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        View decor = main.getWindow().getDecorView();
        ((View) find(decor, R.id.tab_text, "经营").getParent().getParent()).performClick();
        AppTestBase.waitFor("the 经营 list", () -> find(decor, R.id.server_name, "外卖") != null);
        // Empties the activities MainActivity has started so far, so that follow afterwards finds
        // the one started by the 外卖 click.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        View item = find(decor, R.id.server_name, "外卖");
        // Climbs from the label up to the row that is a direct child of the RecyclerView, because
        // that row is what takes the click.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        return AppTestBase.follow(main, OutsideCateringActivity.class);
    }

    static OutGoodsRepoActivity goods() {
        OutsideCateringActivity takeout = open();
        takeout.findViewById(R.id.btn_out_goods).performClick();
        return AppTestBase.follow(takeout, OutGoodsRepoActivity.class);
    }

    /**
     * Lets replies that are on their way arrive (the takeout screen asks for its counts twice): half a second,
     * and until no loading dialog shows (each request's goes with its reply).
     */
    static void settle() {
        // settle waits at least 500 ms and then until no CustomDialog is showing. Each loading
        // dialog closes when its reply comes in, so the takeout screen's second count request also
        // gets its reply.
        long end = System.currentTimeMillis() + 500;
        AppTestBase.waitFor("the replies", () -> System.currentTimeMillis() > end
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomDialog && d.isShowing()));
    }

    /** The visible texts under a view, each followed by a space. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Hidden or empty TextViews add nothing. Every text that is kept ends with a space, so a
        // caller can match a number with contains.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append(' ');
        }
        // The loop's condition also tests for a ViewGroup, so a leaf view ends the recursion.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** The visible text view with this id and text, or null. */
    static TextView find(View view, int id, String text) {
        // A hidden view hides its whole subtree, so nothing under it can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A view whose id matches is cast to TextView, so the id given must belong to TextViews.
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
