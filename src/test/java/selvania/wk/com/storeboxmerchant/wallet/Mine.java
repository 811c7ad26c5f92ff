/*
 * Test helper for reaching the app's 我的 tab and reading its screens. open runs the launcher, the
 * login and the tab tap in order, granting the phone-state permission first and waiting until the
 * tab's store info shows; wallet builds on open. click runs queued main-looper work before
 * tapping. text and rows read TextViews, and rows first lays out a RecyclerView so its children
 * exist. tabText finds a tab label by a depth-first walk of the view tree.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;

/** The way a user reaches the 我的 tab: launcher, login, the tab 我的, its store info loaded. */
final class Mine {
    private Mine() {
    }

    static MainActivity open(String account, String password) {
        // Granted up front so the app's check for the phone-state permission succeeds during the
        // run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start.findViewById(R.id.btn_enter));
        LoginActivity login = AppTestBase.follow(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        final MainActivity main = AppTestBase.follow(login, MainActivity.class);
        // The label's grandparent is the tab's clickable container. If tabText finds no label it
        // returns null, and this line throws.
        click((View) tabText(main.getWindow().getDecorView(), "我的").getParent().getParent());
        // lily_button may not exist until the tab's layout is inflated, hence the null check
        // before reading its visibility.
        AppTestBase.waitFor("the 我的 tab's store info", () -> main.findViewById(R.id.lily_button) != null
                && main.findViewById(R.id.lily_button).getVisibility() == View.VISIBLE);
        // After this, callers' follow sees only what their own taps start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Main's own start (permission prompts) is not the tab's
        }
        return main;
    }

    /** boss1's 我的 > 我的钱包, its balances loaded. */
    static FundSettlementActivity wallet() {
        MainActivity main = open("boss1", "boss1pass");
        click(main.findViewById(R.id.set_my_wallet));
        FundSettlementActivity wallet = AppTestBase.follow(main, FundSettlementActivity.class);
        // The label is set once the balances arrive, so its prefix marks the load.
        AppTestBase.waitFor("the balances", () -> text(wallet, R.id.tv_can_money).startsWith("可提现金额"));
        return wallet;
    }

    /** Taps a view after what the screen queued has run (ButterKnife's click guard). */
    static void click(View view) {
        // Idling the main looper first runs every pending task, so the tap lands on a settled
        // screen and is not swallowed by a previous tap's guard.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The rows a list shows (laid out on a tall screen), each as its views' texts for these ids joined by spaces. */
    static List<String> rows(View recycler, int... ids) {
        RecyclerView list = (RecyclerView) recycler;
        // An exact 480 by 4000 measure and layout make the list create children for the rows that
        // fit; a list that was never laid out has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // Every child must contain a TextView for each id. With no ids each row is an
                // empty string, which callers use only to count rows or to force layout. A space
                // is added only after non-empty text, so an empty first text leaves no leading
                // space.
                row.append(row.length() > 0 ? " " : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            out.add(row.toString());
        }
        return out;
    }

    private static TextView tabText(View view, String text) {
        // contentEquals compares the label's CharSequence directly, so a styled label still
        // matches.
        if (view.getId() == R.id.tab_text && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order and the first match wins; null means no label
            // anywhere below this view.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = tabText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
