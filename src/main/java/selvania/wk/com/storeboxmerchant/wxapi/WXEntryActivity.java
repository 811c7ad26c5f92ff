/*
 * Has no screen of its own: each launch, first or repeated, hands its intent to the WeChat SDK,
 * which calls back onReq or onResp, and then finishes at once. onResp turns a successful reply
 * into an EventBus post, which goes to whatever subscribers are registered at that moment. Replies
 * with an error or cancel code post nothing.
 */
package selvania.wk.com.storeboxmerchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.eventMessage.ShareResultEvent;

/**
 * Receives WeChat's replies to this app (the SDK sends them to <package>.wxapi.WXEntryActivity).
 * A granted login authorization (LoginActivity.loginByWeichat) posts its code as a String event,
 * which LoginActivity.onEvent(String) turns into the WeChat login; a completed share posts
 * ShareResultEvent (the card lists record it); anything else just closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is kept in a field, so onNewIntent can reuse it when the running activity
        // receives a new intent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
        // Finishes right after handing off; all that is left to do happens in the subscribers to
        // the posted events.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent() to the newest intent before handling it.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Plain post, not sticky: if no String subscriber is registered at this point, the
            // code reaches no one.
            EventBus.getDefault().post(((SendAuth.Resp) resp).code);//授权码交给登录页
        } else if (resp instanceof SendMessageToWX.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new ShareResultEvent());//分享完成
        }
    }
}
