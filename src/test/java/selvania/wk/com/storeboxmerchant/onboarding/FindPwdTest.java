/*
 * Drives the forgotten-password flow through the real screens under Robolectric. openFindPwd walks
 * from Start through Login to the reset screen, type fills the reset form and submits it, and each
 * test reads back the SMS code the backend issued for PHONE. One test resets the password and
 * proves the change by logging in to Main. The other checks that a wrong code and unequal
 * passwords are refused, and that the backend records exactly one resetPwd call across both
 * refusals.
 */
package selvania.wk.com.storeboxmerchant.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.FindPwdActivity;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;

/** Reset a forgotten password with an SMS code, then log in with the new one. */
public class FindPwdTest extends AppTestBase {
    /**
     * The number used both to request the code and to look it up with lastCode; if the two differ,
     * the lookup finds no code.
     */
    private static final String PHONE = "13800000002";

    /**
     * Each click starts the next screen, and the follow after it picks that screen up, so the
     * click must always come before its follow.
     */
    private FindPwdActivity openFindPwd() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = follow(start, LoginActivity.class);
        login.findViewById(R.id.tv_retrieve_password).performClick();
        return follow(login, FindPwdActivity.class);
    }

    /**
     * The phone is set again on every submit, so the request always names the number the code was
     * issued for.
     */
    private static void type(FindPwdActivity a, String code, String pwd, String rePwd) {
        ((EditText) a.findViewById(R.id.et_phoneNumber)).setText(PHONE);
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_newPwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_newRePwd)).setText(rePwd);
        // Cleared before the click so toast() reports this submit's message rather than an earlier
        // one such as the send-code toast.
        ShadowToast.reset();
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void resetBySmsCodeThenLoginWithNewPassword() {
        FindPwdActivity find = openFindPwd();
        ((EditText) find.findViewById(R.id.et_phoneNumber)).setText(PHONE);
        // Requesting the code stores it in the backend under "MResetPwd" and PHONE, which the
        // submit below reads back.
        find.findViewById(R.id.btn_getCode).performClick();
        assertEquals("发送成功", toast());
        type(find, backend.lastCode("MResetPwd", PHONE), "newpass99", "newpass99");
        assertEquals("修改成功", toast());
        LoginActivity login = follow(find, LoginActivity.class);

        // The phone-state permission is granted just before the login tap; the reset screens run
        // without it.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("newpass99");
        login.findViewById(R.id.btn_login).performClick();
        // Reaching Main is the proof that the new password was accepted.
        follow(login, MainActivity.class);
    }

    @Test
    public void wrongCodeAndMismatchedPasswordsAreRefused() {
        FindPwdActivity find = openFindPwd();
        ((EditText) find.findViewById(R.id.et_phoneNumber)).setText(PHONE);
        find.findViewById(R.id.btn_getCode).performClick();
        assertEquals("发送成功", toast());
        // This always sends a code that differs from the issued one: if the backend happened to
        // issue "000000", then "111111" is sent instead.
        type(find, "000000".equals(backend.lastCode("MResetPwd", PHONE)) ? "111111" : "000000", "newpass99", "newpass99");
        assertEquals("验证码错误", toast());
        // The code is right this time, but the two passwords differ in their last character.
        type(find, backend.lastCode("MResetPwd", PHONE), "newpass99", "newpass98");
        assertEquals("新密码与再次输入密码不符", toast());
        // frequency counts exact string matches in the backend's call log, so this checks the
        // reset endpoint was called once over both refusals.
        assertEquals(1, Collections.frequency(backend.calls, "MerchantApp/Account/resetPwd"));
    }
}
