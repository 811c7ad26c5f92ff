/*
 * Drives the screen that asks an owner to follow the official account, which Main hands over to
 * for the wxboss account. loginWxboss logs that account in, follows Main to the follow screen and
 * checks that Main finished, so most tests begin there. The tests change backend state between
 * clicks, such as binding the account or expiring its tickets, and read the app's answer from
 * toasts, started screens and the backend's recorded calls.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.WeChatOfficialAccountActivity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/** An owner whose WeChat is not bound is sent from Main to follow the official account. */
public class WeChatBindTest extends AppTestBase {

    /**
     * Asserting that Main is finishing shows the follow screen took Main's place rather than
     * opening on top of it. The title check confirms the screen reached is the follow prompt.
     */
    private WeChatOfficialAccountActivity loginWxboss() {
        MainActivity main = Launch.login(Launch.firstLaunch(), "wxboss", "wxboss123", MainActivity.class);
        WeChatOfficialAccountActivity wechat = follow(main, WeChatOfficialAccountActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("关注云柜公众号", ((TextView) wechat.findViewById(R.id.title)).getText().toString());
        return wechat;
    }

    @Test
    public void followedAccountPassesTheCheck() {
        WeChatOfficialAccountActivity wechat = loginWxboss();
        wechat.findViewById(R.id.btn_submit).performClick();
        // The first submit comes before any binding, so the bind check fails and the not-bound
        // toast shows.
        assertEquals("您还未绑定公众号", toast());
        // 105 is the id under which the backend keeps this account's binding, the same id
        // expireTickets takes in the next test. Once it is bound, the same button passes.
        backend.bindWechat("105", "union-wxboss");
        wechat.findViewById(R.id.btn_submit).performClick();
        MainActivity main = follow(wechat, MainActivity.class);
        // Settling on the recorded calls lets Main's startup requests finish before the test
        // checks whether Main is finishing and whether the print settings were asked for.
        Launch.settle(backend.calls);
        assertFalse(main.isFinishing());
        assertTrue(backend.calls.contains("MerchantApp/PrinterSetting/getInfo"));
    }

    @Test
    public void aSessionEndedMeanwhileIsSaidOnTheFollowScreen() {
        WeChatOfficialAccountActivity wechat = loginWxboss();
        // The tickets expire after the screen is already open, so the submit's request is the
        // first to meet the ended session. Resetting the toasts makes toast() wait for the answer
        // to this click.
        backend.expireTickets("105");
        ShadowToast.reset();
        wechat.findViewById(R.id.btn_submit).performClick();
        assertEquals("登录已失效，请重新登录", toast());
    }

    @Test
    public void aSessionEndedAsMainOpensStillAsksForThePrintSettings() {
        // This test logs in by hand instead of through Launch.login, because it must stop after
        // Main is started and before Main is built, to end the session in that gap.
        LoginActivity login = Launch.firstLaunch();
        ((EditText) login.findViewById(R.id.et_username)).setText("boss1");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss1pass");
        // Both permissions are granted before the click, so login goes on to start Main without
        // asking for them.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login.findViewById(R.id.btn_login).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so getNextStartedActivity can
        // still take it further down and build Main from it.
        waitFor("Main to be started", () -> shadowOf(login).peekNextStartedActivity() != null);
        Launch.settle(backend.calls);
        // the owner logs in on another phone before Main opens here
        backend.expireTickets("102");
        // The stored group id of 1 shows that login had saved the account before the session
        // ended.
        assertEquals("1", SharePreferenceUtil.getString(login, "group_id"));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Main is built only after the tickets expire, so its requests meet the ended session. It
        // must still ask for the print settings and check the WeChat binding.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        waitFor("the print settings to be asked for", () -> backend.calls.contains("MerchantApp/PrinterSetting/getInfo"));
        assertTrue(backend.calls.contains("MerchantApp/Account/checkBindWxStatus"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // saving decodes the image into the gallery
    public void qrCodeSavesAndBackLeavesForLogin() {
        WeChatOfficialAccountActivity wechat = loginWxboss();
        ShadowToast.reset();
        // The download button saves the QR picture. The native graphics mode lets the bitmap
        // decode, and the success toast confirms the save.
        wechat.findViewById(R.id.iv_down).performClick();
        assertEquals("图片保存成功", toast());
        // The back key is passed to onKeyDown directly, and the screen answers by starting Login.
        wechat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        follow(wechat, LoginActivity.class);
    }
}
