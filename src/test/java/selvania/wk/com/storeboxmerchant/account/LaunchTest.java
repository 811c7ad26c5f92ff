/*
 * Tests later launches of StartActivity once the guide has been passed. Each test first reaches a
 * known state through Launch, either a login that saves a ticket or just the first launch, then
 * changes the backend, the preferences or the notification setting. It then relaunches and checks
 * where the app goes: ad splash then main, login, the account status screen, the notification
 * prompt, or the network error dialog.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.SplashActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** A later launch (guide already passed) with the ad, the notification prompt and the saved ticket. */
public class LaunchTest extends AppTestBase {

    /** A later launch: what the earlier screens started has been dealt with. */
    private StartActivity relaunch() {
        // Drops intents queued by earlier screens, so later and follow see only what this launch
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void savedTicketShowsTheAdCountdownThenMain() {
        Launch.login(Launch.firstLaunch(), "boss1", "boss1pass", MainActivity.class);
        StartActivity start = relaunch();
        // The indicator stays hidden on a launch after the guide was passed.
        assertNotEquals(View.VISIBLE, start.findViewById(R.id.rl_splash_indicator).getVisibility());
        SplashActivity splash = Launch.later(start, SplashActivity.class);
        assertTrue(backend.calls.contains("MerchantApp/Account/loginStatus"));
        final TextView skip = splash.findViewById(R.id.tv_skip);
        // The skip label counts down as 跳过Ns; seeing 1 or 2 seconds left shows the countdown is
        // running.
        waitFor("the countdown", () -> skip.getText().toString().matches("跳过[12]s"));
        follow(splash, MainActivity.class);
    }

    @Test
    public void rejectedTicketWithoutAnAdGoesToLogin() {
        Launch.firstLaunch();
        // Deactivates the first ad and saves a ticket the backend never issued, so the status
        // check rejects it and no ad is shown.
        backend.db.table("ads").get(0).getAsJsonObject().addProperty("active", "0");
        SharePreferenceUtil.putString(RuntimeEnvironment.getApplication(), "ticket", "0123456789abcdef");
        StartActivity start = relaunch();
        Launch.later(start, LoginActivity.class);
        assertTrue(backend.calls.contains("MerchantApp/Account/loginStatus"));
    }

    @Test
    public void selfRegisteredAccountUnderReviewGoesToItsStatus() {
        Launch.login(Launch.firstLaunch(), "newshop", "newshop123", AccountCheckStatusActivity.class);
        AccountCheckStatusActivity status = Launch.later(relaunch(), AccountCheckStatusActivity.class);
        // The relaunch checks status at the information endpoint rather than the account one, and
        // passes the number it gets to the status screen in the intent.
        assertEquals(4, status.getIntent().getIntExtra("status", 0));
        assertTrue(backend.calls.contains("MerchantApp/InformationApp/loginStatus"));
    }

    @Test
    public void notificationsOffPromptsForSettingsOrIgnore() {
        Launch.login(Launch.firstLaunch(), "boss1", "boss1pass", MainActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off for the app, the relaunch raises the prompt before going on.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        StartActivity start = relaunch();
        Dialog prompt = dialog("打开消息通知");
        prompt.findViewById(R.id.btn_ok).performClick();
        // btn_ok opens this package's details page in system settings; the prompt stays usable,
        // and cancelling lets the launch go on to the splash.
        Intent settings = shadowOf(start).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:selvania.wk.com.storeboxmerchant", settings.getData().toString());
        prompt.findViewById(R.id.btn_cancel).performClick();
        Launch.later(start, SplashActivity.class);
    }

    @Test
    public void unreachableServerOffersRetryOrLogin() {
        Launch.firstLaunch();
        // With the backend stopped the launch's request fails and the unstable-network dialog
        // appears; cancelling it leads to login instead of a retry.
        backend.stop();
        StartActivity start = relaunch();
        dialog("网络连接不稳定").findViewById(R.id.btn_cancel).performClick();
        follow(start, LoginActivity.class);
    }
}
