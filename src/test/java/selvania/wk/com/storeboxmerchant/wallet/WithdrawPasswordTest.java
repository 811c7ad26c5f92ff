/*
 * Tests changing the withdrawal password on its own screen, reached through the wallet and the
 * withdraw screen. sendCode taps the code button and reads back the code the backend recorded for
 * that phone. fill types all four fields at once. passwordIs recomputes the stored hash from the
 * row's salt, so the tests check what the backend saved rather than only a message.
 */
package selvania.wk.com.storeboxmerchant.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;

import merchantbackend.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositModifyPwdActivity;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;

/** 钱包 > 提现 > 修改提现密码 changes the withdrawal password with an SMS code sent to the merchant's phone. */
public class WithdrawPasswordTest extends AppTestBase {
    /**
     * The backend path of the modify call, used to tell whether a request reached the server.
     */
    private static final String MODIFY = "MerchantApp/Wd/modifyPwd";

    private WithdrawDepositModifyPwdActivity openModifyPassword() {
        MainActivity main = Mine.open("boss1", "boss1pass");
        Mine.click(main.findViewById(R.id.set_my_wallet));
        FundSettlementActivity wallet = follow(main, FundSettlementActivity.class);
        // The withdraw entry is tapped only after the balances have loaded.
        waitFor("the balances", () -> Mine.text(wallet, R.id.tv_can_money).startsWith("可提现金额"));
        Mine.click(wallet.findViewById(R.id.tv_withdraw_deposit));
        WithdrawDepositActivity withdraw = follow(wallet, WithdrawDepositActivity.class);
        Mine.click(withdraw.findViewById(R.id.tv_modifyWithdrawDepositPwd));
        return follow(withdraw, WithdrawDepositModifyPwdActivity.class);
    }

    private static void fill(WithdrawDepositModifyPwdActivity screen, String old, String new1, String new2, String code) {
        ((EditText) screen.findViewById(R.id.et_oldPwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_newPwd)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_reNewPwd)).setText(new2);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
    }

    private String sendCode(WithdrawDepositModifyPwdActivity screen) {
        ShadowToast.reset();
        Mine.click(screen.findViewById(R.id.btn_getCode));
        assertEquals("发送成功", toast());
        // The code is looked up by purpose and phone, and the phone is the one the screen
        // displays.
        return backend.lastCode("ModifyWdPwd", "13800000002");
    }

    private boolean passwordIs(String password) {
        JsonObject merchant = backend.db.find("merchants", "id", "2");
        // The stored hash is SHA-256 of the salt followed by MD5Util.getMD5 of MD5Util.getSHA of
        // the plain password, so the check must apply the same steps in the same order.
        return merchant.get("wd_password_hash").getAsString().equals(
                Db.sha256(merchant.get("wd_salt").getAsString() + MD5Util.getMD5(MD5Util.getSHA(password))));
    }

    @Test
    public void theBossChangesTheWithdrawalPasswordWithTheSmsCode() {
        WithdrawDepositModifyPwdActivity screen = openModifyPassword();
        assertEquals("将向您绑定的手机号13800000002发送验证码", Mine.text(screen, R.id.tv_phoneNumber));
        // 246810 is the current password, which the second test shows is still stored when a
        // change is refused.
        fill(screen, "246810", "135790", "135790", sendCode(screen));
        ShadowToast.reset();
        Mine.click(screen.findViewById(R.id.btn_confirm));
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
        assertTrue(passwordIs("135790"));
    }

    @Test
    public void missingOrMismatchedEntriesStayOnTheScreenAndAWrongOldPasswordIsRefused() {
        WithdrawDepositModifyPwdActivity screen = openModifyPassword();
        // The code is left empty and no code has been sent yet, so the screen must refuse before
        // anything else.
        fill(screen, "246810", "135790", "135790", "");
        ShadowToast.reset();
        Mine.click(screen.findViewById(R.id.btn_confirm));
        assertEquals("请输入验证码", toast());
        String code = sendCode(screen);
        fill(screen, "246810", "135790", "135791", code);
        ShadowToast.reset();
        Mine.click(screen.findViewById(R.id.btn_confirm));
        assertEquals("两次输入的密码不一致", toast());
        // Both refusals so far were made inside the app, so no modify request was sent.
        assertFalse(backend.calls.contains(MODIFY));
        fill(screen, "111111", "135790", "135790", code);
        ShadowToast.reset();
        Mine.click(screen.findViewById(R.id.btn_confirm));
        // A wrong old password passes the app's own checks and is refused by the backend with this
        // message. The screen stays open and the stored password is unchanged.
        assertEquals("原提现密码错误", toast());
        assertFalse(screen.isFinishing());
        assertTrue(passwordIs("246810"));
    }
}
