/*
 * Checks the workbench's daily advert. Logging in with no pending orders shows the banner and
 * starts the popup activity, which carries the image URL. Tapping the popup opens the advert's web
 * page and closes the popup, and a second login on the same day starts no popup. After each login,
 * Workbench.started is scanned for an intent aimed at AdvNoticeActivity, and that intent is
 * replayed to build the popup.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.AdvNoticeActivity;
import selvania.wk.com.storeboxmerchant.activity.AdvNoticeWapActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** The workbench's advert pops up once a day; tapping it opens its page. */
public class AdvertPopupTest extends AppTestBase {

    /** boss1 logs in with nothing pending, so the workbench shows its advert. */
    private MainActivity loginWithTheAdvert() {
        // These two order changes leave nothing pending, and only then does the workbench show the
        // banner (see DashboardTest).
        backend.db.find("orders", "id", "5").addProperty("status", "2");
        backend.db.find("orders", "id", "10").addProperty("status", "3");
        MainActivity main = Workbench.login();
        // The banner appears after an asynchronous response, so callers inspect the started
        // intents only after this wait.
        waitFor("the banner", () -> main.findViewById(R.id.iv_banner).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void theAdvertPopsUpOnceADayAndOpensItsPage() {
        MainActivity main = loginWithTheAdvert();
        Intent shown = null;
        for (Intent i : Workbench.started) {
            // Keeps the last matching intent; the once-a-day rule is checked by the second login
            // below, not here.
            shown = isPopup(i) ? i : shown;
        }
        assertNotNull("the advert popup", shown);
        // Robolectric does not launch started activities, so the popup is built from the started
        // intent itself.
        AdvNoticeActivity popup = Robolectric.buildActivity(AdvNoticeActivity.class, shown).setup().get();
        assertEquals("http://admin.merchant.example/Uploads/ad/home1.png", popup.getIntent().getStringExtra("imgUrl"));
        popup.findViewById(R.id.iv_advNotice).performClick();
        AdvNoticeWapActivity page = follow(popup, AdvNoticeWapActivity.class);
        assertTrue(popup.isFinishing());
        assertEquals("http://admin.merchant.example/Public/Static/MerchantApp/home1.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Logging in again on the same day must not start the popup a second time.
        MainActivity again = loginWithTheAdvert();
        for (Intent i : Workbench.started) {
            assertFalse("no second popup the same day", isPopup(i));
        }
    }

    private static boolean isPopup(Intent started) {
        // Intents without an explicit component are never counted as the popup.
        return started.getComponent() != null && AdvNoticeActivity.class.getName().equals(started.getComponent().getClassName());
    }
}
