/*
 * Tests the WeChat sign-in path without the WeChat app installed. replyFromWeChat builds the SDK's
 * auth response and hands it to WXEntryActivity through WeChat.answer, which must finish at once.
 * That activity passes granted codes on EventBus as plain String events. The Codes subscriber
 * records them to show that a cancelled reply posts nothing. With the login screen open, the same
 * route carries codes from backend.wechatAuthorize, and the screen logs in or refuses depending on
 * whether the union id is bound to a merchant.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selvania.wk.com.storeboxmerchant.account.LoginTest.open;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.WeChat;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.wxapi.WXEntryActivity;

/**
 * WeChat login. WeChat is not installed under Robolectric: its reply is sent the way its SDK channel
 * does, and its https API (getWXId) is answered by the backend stand-in's WeChat sign-in stand-in.
 */
public class WeChatLoginTest extends AppTestBase {

    @Test
    public void withoutWeChatTheButtonAsksToInstallIt() {
        LoginActivity login = open();
        login.findViewById(R.id.iv_wxlogin).performClick();
        // No WeChat client exists in this environment, so the button only shows the install
        // prompt.
        assertEquals("请先下载微信客户端", toast());
    }

    /** What the login screen hears on EventBus: the String events it handles in onEvent(String). */
    public static class Codes {
        /**
         * Filled on the posting thread; the test reads it right after the replies, so each post
         * has already reached onEvent when replyFromWeChat returns.
         */
        public final List<String> heard = new ArrayList<>();

        /**
         * The method is named onEvent because this EventBus finds subscriber methods by that name;
         * the String parameter selects which posts arrive.
         */
        public void onEvent(String code) {
            heard.add(code);
        }
    }

    @Test
    public void aGrantedAuthorizationPassesItsCodeOnAndACancelledOneNothing() {
        Codes codes = new Codes();
        // Registered before the replies and unregistered in finally, so a failed assert does not
        // leave it subscribed for later tests.
        EventBus.getDefault().register(codes);
        try {
            replyFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
            replyFromWeChat(BaseResp.ErrCode.ERR_OK, "0a1B2c");
            // Only the granted code is heard; the cancelled reply, whose code is null, posts
            // nothing.
            assertEquals("[0a1B2c]", codes.heard.toString());
        } finally {
            EventBus.getDefault().unregister(codes);
        }
    }

    @Test
    public void aBoundWeChatLogsInAndAnUnboundOneIsTurnedAway() {
        LoginActivity login = open();
        // Clears any toast from opening the screen so the refusal is the one read.
        ShadowToast.reset();
        // wechatAuthorize returns a code the backend maps to the given union id; union-unknown has
        // no merchant behind it.
        replyFromWeChat(BaseResp.ErrCode.ERR_OK, backend.wechatAuthorize("union-unknown"));
        assertEquals("该微信未绑定商户账号", toast());
        replyFromWeChat(BaseResp.ErrCode.ERR_OK, backend.wechatAuthorize("union-boss1"));
        follow(login, MainActivity.class);
    }

    /** WeChat answers a SendAuth request: to <package>.wxapi.WXEntryActivity, which closes. */
    private static void replyFromWeChat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        // The entry activity must finish after handling any reply, granted or cancelled.
        assertTrue(WeChat.answer(resp, WXEntryActivity.class).isFinishing());
    }
}
