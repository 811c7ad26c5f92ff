/*
 * Drives the login screen's phone-and-code mode from start to finish. Each test opens the login
 * screen through LoginTest's open helper, flips the mode switch and types a phone number. It then
 * checks the toast shown or the calls recorded by backend. codeSentTo is the shared first half,
 * and it must run before backend.lastCode is read, because a code exists only once the send button
 * has reached the server.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static selvania.wk.com.storeboxmerchant.account.LoginTest.open;
import static selvania.wk.com.storeboxmerchant.account.LoginTest.type;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** Logging in with a phone number and the SMS code sent to it. */
public class PhoneLoginTest extends AppTestBase {

    /** The login screen switched to its phone + code form, with the phone typed in and a code asked for. */
    private LoginActivity codeSentTo(String phone) {
        LoginActivity login = open();
        // Clicking the switch first puts the screen in its phone form; the send button is pressed
        // only after the number is typed, so the request carries it.
        login.findViewById(R.id.switch_mode).performClick();
        type(login, R.id.et_username, phone);
        login.findViewById(R.id.btn_sendCode).performClick();
        // Asserting the success toast here fails fast if the send request never got through,
        // before any test looks for a code.
        assertEquals("发送成功", toast());
        return login;
    }

    @Test
    public void theSmsCodeOpensTheMainScreen() {
        LoginActivity login = codeSentTo("13800000002");
        String code = backend.lastCode("MLogin", "13800000002");
        assertNotNull(code);
        type(login, R.id.et_verification_code, code);
        login.findViewById(R.id.btn_login).performClick();
        follow(login, MainActivity.class);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        LoginActivity login = codeSentTo("13800000002");
        // Picks whichever of two six-digit codes is not the issued one: if the backend issued
        // 000000 it types 111111, otherwise 000000, so the entry is always wrong.
        type(login, R.id.et_verification_code, "000000".equals(backend.lastCode("MLogin", "13800000002")) ? "111111" : "000000");
        // Clears the send-success toast so that toast() returns the login reply, not the earlier
        // message.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("验证码错误", toast());
    }

    @Test
    public void aMissingOrMalformedPhoneOrCodeIsRefusedOnTheScreen() {
        LoginActivity login = open();
        login.findViewById(R.id.switch_mode).performClick();
        login.findViewById(R.id.btn_sendCode).performClick();
        assertEquals("手机号不能为空", toast());
        // Seven digits passes the empty check but not the format check.
        type(login, R.id.et_username, "1380000");
        login.findViewById(R.id.btn_sendCode).performClick();
        assertEquals("请输入正确手机号", toast());
        type(login, R.id.et_username, "13800000002");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", toast());
        // All three refusals happen on the phone: neither endpoint may appear among the recorded
        // calls, and the first assert prints the whole list when it fails.
        assertFalse(backend.calls.toString(), backend.calls.contains("MerchantApp/Account/sendVerifyCode"));
        assertFalse(backend.calls.contains("MerchantApp/Account/mpLogin"));
    }
}
