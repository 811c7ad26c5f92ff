/*
 * Tests the first login of a clerk account that has no own credentials against the backend: the
 * login lands on AssistantPwdActivity, where the clerk sets an account name and password. One test
 * sets them and logs in again with the new pair. The other checks that empty fields, a malformed
 * password and an already taken name are refused with the screen's toasts.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static selvania.wk.com.storeboxmerchant.account.LoginTest.open;
import static selvania.wk.com.storeboxmerchant.account.LoginTest.type;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.AssistantPwdActivity;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** A clerk without own credentials sets an account name and password at first login. */
public class ClerkFirstLoginTest extends AppTestBase {

    private AssistantPwdActivity firstLogin() {
        // Logs in with the seeded clerk account and follows to the credentials screen; both tests
        // start here.
        LoginActivity login = open();
        type(login, R.id.et_username, "dy13800000003");
        type(login, R.id.et_password, "888888");
        login.findViewById(R.id.btn_login).performClick();
        return follow(login, AssistantPwdActivity.class);
    }

    @Test
    public void theClerkSetsOwnCredentialsAndLogsInWithThem() {
        AssistantPwdActivity set = firstLogin();
        // Waits until the shopname preference is non-empty, so the screen's loading has finished,
        // then checks it started no further screen.
        waitFor("the clerk's store", () -> !SharePreferenceUtil.getSaveString(set, "shopname").isEmpty());
        assertNull("a second credentials screen", shadowOf(set).getNextStartedActivity());
        type(set, R.id.et_Account, "liuxiao");
        type(set, R.id.et_pwd, "liu2024");
        set.findViewById(R.id.btn_setpwd).performClick();
        // After the success toast the screen moves on to the main screen.
        assertEquals("设置成功", toast());
        follow(set, MainActivity.class);

        LoginActivity login = open();
        type(login, R.id.et_username, "liuxiao");
        type(login, R.id.et_password, "liu2024");
        // the screens started before (Main's storage permission) are left behind
        while (shadowOf(login).getNextStartedActivity() != null) {
        }
        login.findViewById(R.id.btn_login).performClick();
        follow(login, MainActivity.class);
    }

    @Test
    public void badOrTakenNamesAreRefused() {
        AssistantPwdActivity set = firstLogin();
        // With both fields empty, the account is the first thing refused.
        set.findViewById(R.id.btn_setpwd).performClick();
        assertEquals("请填写账号", toast());
        type(set, R.id.et_Account, "liuxiao");
        // An all-digit password is refused while one mixing letters and digits passes, so the rule
        // wants both.
        type(set, R.id.et_pwd, "123456");
        set.findViewById(R.id.btn_setpwd).performClick();
        assertEquals("请填写6-16位字母数字的密码", toast());
        // Neither refusal produced a backend call: these checks run on the device.
        assertFalse(backend.calls.contains("MerchantApp/Account/setClerkInfo"));

        ShadowToast.reset();
        // newshop already exists on the backend (LaunchTest logs in with it), so the server
        // refuses it.
        type(set, R.id.et_Account, "newshop");
        type(set, R.id.et_pwd, "liu2024");
        set.findViewById(R.id.btn_setpwd).performClick();
        assertEquals("该账号已存在", toast());
    }
}
