/*
 * Sends a WeChat mini-program card to a chat. getInstance lazily creates one shared instance,
 * whose constructor creates and registers the WeChat API. shareMiniProgram then builds a
 * mini-program object, wraps it in a message with a title, a description and a scaled thumbnail,
 * and sends it as a request.
 */
package selvania.wk.com.storeboxmerchant.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatMiniProgressShare {
    /**
     * Kept for the life of the process once created; later getInstance calls ignore their context
     * and keep the first one.
     */
    private static WechatMiniProgressShare mInstance;
    private Context mContext;
    private IWXAPI mWXApi;

    private static final int THUMB_SIZE = 150;
    private abstract class ShareContent {
        /**
         * @return 引导图
         */
        protected abstract Bitmap getPicture();
        /**
         * @return 标题
         */
        protected abstract String getTitle();
        /**
         * @return 内容
         */
        protected abstract String getContent();
        /**
         * @return 链接
         */
        protected abstract String getURL();
        /**
         * @return 分享方式
         */
        protected abstract int getShareWay();
    }

    private WechatMiniProgressShare(Context context) {
        mContext = context;
        initWechatShare(context);
    }
    /**
     * Creates the api only while the field is null, but registers the app on every call; it is
     * called only from the constructor.
     */
    private void initWechatShare(Context context) {
        if (mWXApi == null) {
            mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_SHARE_APP_ID", true);
        }
        mWXApi.registerApp("YOUR_WECHAT_SHARE_APP_ID");
    }

    public static WechatMiniProgressShare getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatMiniProgressShare(context);
        }

        return mInstance;
    }

    /**
     *  微信小程序分享
     * @param title 分享标题
     * @param desc 简介
     * @param logo 缩略图
     * @param path 小程序路径
     * @param orgId 门店ID
     */
    public void shareMiniProgram(String url, String content, String title, String desc, Bitmap logo, String path, String storeId, String orgId) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //低版本微信打开
        miniProgramObj.webpageUrl = "https://m.shop.example/";
        //真实环境类型
        miniProgramObj.miniprogramType = 0;
        //线上小程序原始ID
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
        //跳转路径
        miniProgramObj.path = "/pages/details/details" + "?scene=" + path + "_" +orgId + "_" + storeId;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // 小程序消息title
        msg.title = title;
        // 小程序消息desc
        msg.description = desc;

        // A missing logo shows a toast and returns before any request is sent.
        if (logo == null) {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The thumbnail is always stretched to 150 by 150, whatever the logo's aspect ratio; if
        // scaling yields null, a toast is shown and the message is still sent without a thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(logo, THUMB_SIZE, THUMB_SIZE, true);
        if (thumbBmp == null) {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
        } else {
            msg.setThumbImage(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        //目前只支持会话
        req.scene = SendMessageToWX.Req.WXSceneSession;

        mWXApi.sendReq(req);
    }



}
