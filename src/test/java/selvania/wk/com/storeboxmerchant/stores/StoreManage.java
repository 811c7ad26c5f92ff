/*
 * Takes a test from a fresh launch to a logged-in 我的 tab or 门店管理, and holds the click, queue and
 * toast helpers the store tests share. open builds on mine, which starts the launcher, logs in and
 * switches tabs, each step waiting for the next screen through AppTestBase.follow. Every tap goes
 * through click, so the main looper's queued work has run first. Tests call drainStarted before a
 * tap whose started screen they follow, because the started-screen queue still holds earlier
 * requests.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;

/** The way a user reaches 门店管理: launcher, login, tab 我的, entry 门店管理. */
final class StoreManage {
    private StoreManage() {
    }

    /**
     * From the 我的 tab, 门店管理 opens the merchant manage screen, the start of the shift and
     * store-info tests.
     */
    static MerchantManageActivity open(String account, String password) {
        MainActivity main = mine(account, password);
        click(main.findViewById(R.id.set_shop_manager));
        return AppTestBase.follow(main, MerchantManageActivity.class);
    }

    /** Logs in from the launcher and opens the 我的 tab. */
    static MainActivity mine(String account, String password) {
        // Granted before the launcher starts, so it asks for no phone-state permission and 进入 can
        // be tapped at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start.findViewById(R.id.btn_enter));
        LoginActivity login = AppTestBase.follow(start, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        final MainActivity main = AppTestBase.follow(login, MainActivity.class);
        // the bottom tab's view holds the custom item (icon + text) that shows the tab's title
        click((View) tabText(main.getWindow().getDecorView(), "我的").getParent().getParent());
        // The 我的 content is built after the tab switch, so its 门店管理 entry is waited for.
        AppTestBase.waitFor("the 我的 tab", () -> main.findViewById(R.id.set_shop_manager) != null);
        return main;
    }

    /**
     * Taps a view the way a user does, after what the screen had queued has run (ButterKnife's
     * click guard lets the next click through only once its queued reset has run).
     */
    static void click(View view) {
        // Runs what is queued on the main looper first, so any queued click-guard reset and
        // pending UI updates are done before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Forgets the screens started so far (Robolectric keeps one queue for all screens, with the
     * permission requests of the main screen in it), so that follow() sees the next one.
     */
    static void drainStarted(Activity any) {
        // Pops entries until the queue is empty; the activity passed in only reaches the shared
        // queue.
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Waits for a toast with this text; toast() takes whichever came first, such as one shown on the way in. */
    static void toastShown(final String text) {
        // showedToast checks every toast since the last ShadowToast.reset, so callers reset first
        // when the same text may already have appeared.
        AppTestBase.waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /**
     * Depth-first search that returns the first tab_text view reading exactly this text, or null
     * when there is none.
     */
    private static TextView tabText(View view, String text) {
        if (view.getId() == R.id.tab_text && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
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
