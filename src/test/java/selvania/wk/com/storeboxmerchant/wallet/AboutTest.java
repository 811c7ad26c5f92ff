/*
 * Checks the 关于我们 screen, reached from the Mine tab as boss1. The installed version reads 3.7.22.
 * Raising app_latest_version in the backend before the screen opens makes it show the newer
 * version and an update dialog. Without that change the new-version line is GONE, and tapping the
 * site entry opens a dialog saying no browser is available. dialogOnTap compares the latest dialog
 * before and after a tap, so the dialog the main screen may already have shown is not mistaken for
 * the new one.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AboutActivity;

/** 关于我们 shows the installed version and, when the backend has a newer one, offers the update. */
public class AboutTest extends AppTestBase {

    private AboutActivity openAbout() {
        MainActivity main = Mine.open("boss1", "boss1pass");
        Mine.click(main.findViewById(R.id.set_about_dianlf));
        return follow(main, AboutActivity.class);
    }

    @Test
    public void aNewerVersionIsOfferedForUpdate() {
        // The version is checked when the screen opens, so the backend value must be raised first.
        backend.db.object("app_version").addProperty("app_latest_version", "3.8.0");
        AboutActivity about = openAbout();
        assertEquals("店立方 3.7.22", Mine.text(about, R.id.tv_version));
        assertEquals("发现新的版本3.8.0", Mine.text(about, R.id.tv_app_new_version));
        assertEquals("已发现新版本3.8.0，需要更新!", dialogOnTap(about.findViewById(R.id.tv_app_new_version)));
    }

    @Test
    public void theCurrentVersionHasNoUpdateAndTheSiteNeedsABrowser() {
        AboutActivity about = openAbout();
        // With the backend's version unchanged, the new-version line is GONE.
        assertEquals(View.GONE, about.findViewById(R.id.tv_app_new_version).getVisibility());
        assertEquals("设备无浏览器，无法浏览页面", dialogOnTap(about.findViewById(R.id.ll_web)));
    }

    /** Taps the view and returns the title of the dialog it opened (Main's own update prompt came before). */
    private static String dialogOnTap(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        Mine.click(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // assertNotSame shows that the tap opened a new dialog, rather than the test reading the
        // one already open.
        assertNotSame(before, dialog);
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }
}
