/*
 * Tests the login screen against the backend. A correct account and password reach MainActivity,
 * and the app asks the backend to change shop. A wrong password shows the server's message as a
 * toast, and an empty password field sends no request and shows nothing. open and type are also
 * used by ClerkFirstLoginTest.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** Logging in with account name and password. */
public class LoginTest extends AppTestBase {

    /** The login screen, with the phone-state permission the login button asks for already granted. */
    static LoginActivity open() {
        // Granted before the screen is built, so pressing login does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void accountAndPasswordOpenTheMainScreen() {
        LoginActivity login = open();
        type(login, R.id.et_username, "boss1");
        type(login, R.id.et_password, "boss1pass");
        login.findViewById(R.id.btn_login).performClick();
        follow(login, MainActivity.class);
        // The call list is the failure message, so a missing changeShop shows which requests were
        // made instead.
        assertTrue(backend.calls.toString(), backend.calls.contains("MerchantApp/Bill/changeShop"));
    }

    /** The screen sends nothing for an empty field: its hintContent shows nothing either. */
    @Test
    public void wrongPasswordShowsTheServersMessageAndAnEmptyFieldIsNotSent() throws InterruptedException {
        LoginActivity login = open();
        type(login, R.id.et_username, "boss1");
        type(login, R.id.et_password, "wrong1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号或密码错误", toast());

        // Clears the toast record and the backend call list so that the second attempt is judged
        // on its own.
        ShadowToast.reset();
        backend.calls.clear();
        type(login, R.id.et_password, "");
        login.findViewById(R.id.btn_login).performClick();
        Thread.sleep(300); // time enough for a request to reach the stand-in, were one sent
        // Runs whatever the click posted to the main thread before checking that no request, toast
        // or new screen followed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend.calls.contains("MerchantApp/Account/login"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
