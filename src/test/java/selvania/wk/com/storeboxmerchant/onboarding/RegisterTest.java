/*
 * Registers a merchant through the real screens. openRegister reaches the sign-up screen from
 * Start and Login, and fill enters the account, the password twice and a code, then submits.
 * register chains these with the SMS code read back from the backend and lands on the first
 * onboarding screen. register and PHONE are package-visible so the onboarding file test starts
 * from a registered merchant. The second test checks the password rule and the code check.
 */
package selvania.wk.com.storeboxmerchant.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import merchantbackend.MerchantBackend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.ManageInfoActivity;
import selvania.wk.com.storeboxmerchant.activity.SellerRegisterActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;

/** Register as a new merchant with an SMS code, then fill in the onboarding file. */
public class RegisterTest extends AppTestBase {
    /**
     * The onboarding file test also uses this number to find the merchant record.
     */
    static final String PHONE = "13900000009";

    static SellerRegisterActivity openRegister() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = follow(start, LoginActivity.class);
        login.findViewById(R.id.tv_Merchants_settled).performClick();
        return follow(login, SellerRegisterActivity.class);
    }

    /**
     * The same password goes into both fields, so only the password rule and the code can cause a
     * refusal.
     */
    static void fill(SellerRegisterActivity a, String account, String pwd, String code) {
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_password_confirm)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_auth_code)).setText(code);
        // Cleared so that toast() reports only this submit's message.
        ShadowToast.reset();
        a.findViewById(R.id.btn_register).performClick();
    }

    /** Registers "shop2024" and returns the first onboarding screen. */
    static ManageInfoActivity register(MerchantBackend backend) {
        SellerRegisterActivity reg = openRegister();
        ((EditText) reg.findViewById(R.id.et_phone_number)).setText(PHONE);
        reg.findViewById(R.id.btn_send_code).performClick();
        // The code reaches the backend after a delay, so this polls until lastCode is non-null;
        // otherwise fill would submit null.
        waitFor("the SMS code", () -> backend.lastCode("register", PHONE) != null);
        fill(reg, "shop2024", "abc12345", backend.lastCode("register", PHONE));
        // The success toast comes before the hand-over to the onboarding screen.
        assertEquals("注册成功", toast());
        return follow(reg, ManageInfoActivity.class);
    }

    @Test
    public void registersAndOpensTheOnboardingFile() {
        ManageInfoActivity info = register(backend);
        // The contact phone arrives prefilled with the registration number.
        assertEquals(PHONE, ((EditText) info.findViewById(R.id.et_contact_phone)).getText().toString());
    }

    @Test
    public void weakPasswordAndWrongCodeAreRefused() {
        SellerRegisterActivity reg = openRegister();
        ((EditText) reg.findViewById(R.id.et_phone_number)).setText(PHONE);
        // A letters-only password is refused by the password rule.
        fill(reg, "shop2024", "abcdef", "123456");
        assertEquals("请输入正确的密码", toast());
        // A digits-only password is refused with the same toast.
        fill(reg, "shop2024", "111111", "123456");
        assertEquals("请输入正确的密码", toast());
        // Neither refusal reaches the merchant-add endpoint.
        assertFalse(backend.calls.contains("MerchantApp/MerchantProfessional/merchantAdd"));
        // No code was requested in this test, so any code the password rule lets through is
        // refused as wrong.
        fill(reg, "shop2024", "abc12345", "123456");
        assertEquals("验证码错误", toast());
    }
}
