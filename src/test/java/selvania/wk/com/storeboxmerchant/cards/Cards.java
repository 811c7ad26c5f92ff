/*
 * Shared navigation helpers for the card tests. main builds the login screen, types the account,
 * picks a store for boss2, switches to the 经营 tab and waits for its function list; open adds one
 * click on a function title and follows the screen it starts. The other helpers run the main
 * looper, read views of the latest popup, collect visible texts by id, fill the adjust dialog with
 * the code the backend issued, and move a date picker's year wheel. All of them rely on
 * Robolectric shadows and AppTestBase.follow and waitFor.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import merchantbackend.MerchantBackend;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.SelectStoreActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;

/**
 * The way a user reaches a card or 客满满 function: log in (boss1 goes straight to Main; boss2 picks
 * a store, 南山店 unless told otherwise), tab 经营, click the function's title, follow the screen it opens.
 */
final class Cards {
    /**
     * Static helpers only; no instances.
     */
    private Cards() {
    }

    static MainActivity main(String account, String password) {
        // Defaults to the 南山店 store, which only matters for boss2.
        return main(account, password, "悦来餐厅（南山店）");
    }

    /** boss2 picks {@code store} in the store picker. */
    static MainActivity main(String account, String password, String store) {
        // Granted before LoginActivity is built, so the login screen is created with phone-state
        // access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main;
        // Only boss2 goes through the store picker; every other account follows straight to
        // MainActivity.
        if ("boss2".equals(account)) {
            SelectStoreActivity select = AppTestBase.follow(login, SelectStoreActivity.class);
            RecyclerView list = select.findViewById(R.id.xrv_dataList);
            // More than one row must be listed before names are compared.
            AppTestBase.waitFor("the store list", () -> list.getChildCount() > 1);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                android.widget.TextView name = row.findViewById(R.id.tv_doorStoreName);
                // Rows without a tv_doorStoreName are skipped. contentEquals compares the
                // CharSequence directly, and every row whose name matches is clicked.
                if (name != null && store.contentEquals(name.getText())) {
                    row.findViewById(R.id.rl_itemStore).performClick();
                }
            }
            main = AppTestBase.follow(select, MainActivity.class);
        } else {
            main = AppTestBase.follow(login, MainActivity.class);
        }
        ServerCenter.tab(main, "经营");
        // The 外卖 title showing up is taken as the sign that the 经营 list is filled.
        AppTestBase.waitFor("the 经营 list", () -> ServerCenter.find(main.getWindow().getDecorView(), R.id.server_name, "外卖") != null);
        ServerCenter.drainStarted(main);
        return main;
    }

    static <T extends Activity> T open(String account, String password, String function, Class<T> screen) {
        MainActivity main = main(account, password);
        ServerCenter.click(main, function);
        return AppTestBase.follow(main, screen);
    }

    static void idle() {
        // Runs every task now due on the main looper, such as pending replies and click handlers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date picker behind this view, moves its year wheel by {@code years} and confirms. */
    static void pickYear(Activity screen, int id, int years) {
        screen.findViewById(id).performClick();
        // The looper is run so the picker dialog is shown before its views are read.
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<View> views = new java.util.ArrayList<>();
        // The whole dialog tree is collected, because the wheel and the confirm button are found
        // by type and text, not by id.
        all(dialog.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof LoopView) {
                ((LoopView) v).setCurrentPosition(((LoopView) v).getSelectedItem() + years);
                break;
            }
        }
        for (View v : views) {
            // Every text view reading 确定 is clicked, not just the first one.
            if (v instanceof android.widget.TextView && "确定".contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    /**
     * Depth-first, parent before children, so column lists views in layout order.
     */
    private static void all(View v, java.util.List<View> into) {
        into.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                all(((android.view.ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** The first card's 调整余额 dialog with 30 as the new balance and the code the customer was sent, not yet confirmed. */
    static Dialog adjust(Activity query, MerchantBackend backend, String phone) {
        // findViewById returns the first card's adjust button.
        query.findViewById(R.id.btn_adjust_card_remain).performClick();
        Dialog adjust = ShadowDialog.getLatestDialog();
        ((EditText) adjust.findViewById(R.id.et_adjust_money)).setText("30");
        adjust.findViewById(R.id.btn_send_auth_code).performClick();
        // Waits until the backend has recorded a card_adjust code for this phone; the second
        // lastCode call then reads that code into the field.
        AppTestBase.waitFor("the code", () -> backend.lastCode("card_adjust", phone) != null);
        ((EditText) adjust.findViewById(R.id.et_adjust_auth_code)).setText(backend.lastCode("card_adjust", phone));
        return adjust;
    }

    /** A view of the popup window shown last. */
    static View popup(int id) {
        idle();
        // The looper is run first so the popup opened by the last click is already shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** The texts of the visible text views with this id, in layout order. */
    static java.util.List<String> column(Activity screen, int id) {
        java.util.List<View> views = new java.util.ArrayList<>();
        all(screen.getWindow().getDecorView(), views);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (View v : views) {
            // isShown also drops views inside hidden parents; views with another id or that are
            // not TextViews are skipped, and the list is empty if nothing matches.
            if (v.getId() == id && v.isShown() && v instanceof android.widget.TextView) {
                texts.add(((android.widget.TextView) v).getText().toString());
            }
        }
        return texts;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
