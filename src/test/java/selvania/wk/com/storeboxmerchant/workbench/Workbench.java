/*
 * Shared steps for the workbench tests. login() drives LoginActivity through to MainActivity and
 * waits until the order stream has loaded and settled. The readers turn the stream's RecyclerView
 * rows, popups and view trees into strings, or into views to tap. Lists and popups are measured
 * and laid out by hand at a width of 480 so that their children exist to be read. The only state
 * kept is the static started list, which holds what the last login() set aside.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** Steps shared by the workbench tests: logging in to Main (tab 工作台) and reading the order stream's rows. */
final class Workbench {
    /** The screens Main started on its own while logging in (set aside by login()). */
    static final List<Intent> started = new ArrayList<>();

    private Workbench() {
    }

    /** boss1 (store 21) logs in; Main opens on the workbench, and its own start prompts are set aside. */
    static MainActivity login() {
        return login("boss1", "boss1pass");
    }

    /** The account (of store 21) logs in; Main opens on the workbench, and its own start prompts are set aside. */
    static MainActivity login(String account, String password) {
        // Granted before the activity is built, so its setup already sees the phone-state
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() takes LoginActivity through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = AppTestBase.follow(login, MainActivity.class);
        // login() returns only once the stream shows at least one row.
        AppTestBase.waitFor("the order stream", () -> !rows(main).isEmpty());
        // the list is asked for twice on showing (first load and onResume): let the second reply land too
        long settled = System.currentTimeMillis() + 500;
        // This waitFor serves as a wait of at least 500 ms.
        AppTestBase.waitFor("the second load", () -> System.currentTimeMillis() > settled);
        // Cleared first, so started holds only this login's screens even though the list is static
        // and shared across tests.
        started.clear();
        // Drains Main's queue of started screens, so a test's later getNextStartedActivity calls
        // see only the screens its own clicks start.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next); // Main's own start (permission prompts, the day's advert) is set aside
        }
        return main;
    }

    /** The shown rows of the order stream, each as "type status number money". */
    static List<String> rows(Activity screen) {
        List<String> out = new ArrayList<>();
        for (View row : rowViews(screen)) {
            // The 订单号： prefix is dropped, e.g. a row reads 外卖 已拒单 WM202106010005 ¥19.90.
            out.add(text(row, R.id.tv_order_type) + " " + text(row, R.id.tv_order_status) + " "
                    + text(row, R.id.tv_order_num).replace("订单号：", "") + " " + text(row, R.id.tv_order_money));
        }
        return out;
    }

    /** The row showing the given order number. */
    static View row(Activity screen, String orderNo) {
        for (View row : rowViews(screen)) {
            // endsWith is used because the row text carries the prefix. The first row whose number
            // ends with the argument wins, so a short tail such as 05 matches the first number
            // ending that way.
            if (text(row, R.id.tv_order_num).endsWith(orderNo)) {
                return row;
            }
        }
        // The failure message lists every shown row.
        throw new AssertionError("no row " + orderNo + " in " + rows(screen));
    }

    private static List<View> rowViews(Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerview);
        // A RecyclerView creates row views only when it is laid out, so it is laid out here at 480
        // by 4000 px. Rows that would fall below 4000 px are not created and so are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Children without an order number field are left out.
            if (child.findViewById(R.id.tv_order_num) != null) {
                rows.add(child);
            }
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The content of the popup shown last (the order stream's filter), laid out. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = window.getContentView();
        // The width is fixed at 480 and the height is AT_MOST 4000; the view is then laid out to
        // its measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
        return view;
    }

    /** Taps the text, or the list row (popup grid, reason list) that holds it: the nearest view that listens to clicks. */
    static void tapText(View parent, String text) {
        // Searches depth first. On a match it climbs to the nearest ancestor with a click listener
        // and clicks that. The loop over siblings carries on after a match, so every view showing
        // this text is tapped, not only the first.
        if (parent instanceof TextView && ((TextView) parent).getText().toString().equals(text)) {
            View v = parent;
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            v.performClick();
            return;
        }
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                tapText(((ViewGroup) parent).getChildAt(i), text);
            }
        }
    }

    /**
     * The tests call this right after switching the day tab, before reading rows.
     */
    static void dismissPopup() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
    }

    /** The visible texts under a view, each followed by a space. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Only the view's own visibility is checked, and empty texts are skipped. Each text ends
        // in a space, so three cells give e.g. 手机POS 盒子支付 提现 with a trailing space.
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
}
