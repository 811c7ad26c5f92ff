/*
 * Sends a webpage or a picture to WeChat, either to a chat or to the timeline. It is a lazily
 * built singleton that keeps the application context and a WeChat API object registered once with
 * APP_ID. Content objects are non-static inner classes, so they are made through the manager's
 * factory methods. shareByWebchat checks that WeChat is installed and that a picture is present,
 * builds the message with a 150x150 thumbnail and sends the request. WeChat's reply comes back
 * through WXEntryActivity.
 */
package selvania.wk.com.storeboxmerchant.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：网页或图片，分享到好友(0)或朋友圈(1)
 */
public class WechatShareManager {
    /**
     * Returned by getShareWay; shareByWebchat chooses between a webpage message and an image
     * message by these values.
     */
    public static final int WEIXIN_SHARE_WAY_WEBPAGE = 1;
    public static final int WEIXIN_SHARE_WAY_PIC = 2;
    /**
     * shareByWebchat的分享类型：朋友圈
     */
    public static final int WEIXIN_SHARE_TYPE_FRIENDS = 1;

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;
    /**
     * Created on the first getInstance call; the context passed on later calls is ignored.
     */
    private static WechatShareManager mInstance;
    private Context mContext;
    private IWXAPI mWXApi;

    private WechatShareManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to the activity that
        // first asked for it.
        mContext = context.getApplicationContext();
        mWXApi = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        mWXApi.registerApp(APP_ID);
    }

    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to a manager; outside
     * callers get instances through getShareContentWebpag and getShareContentPicture.
     */
    public abstract class ShareContent {
        protected abstract int getShareWay();

        protected abstract String getTitle();

        protected abstract String getContent();

        protected abstract String getURL();

        protected abstract Bitmap getPicture();
    }

    /**
     * 网页链接
     */
    public class ShareContentWebPage extends ShareContent {
        private String title;
        private String content;
        private String url;
        private Bitmap picture;

        public ShareContentWebPage(String title, String content, String url, Bitmap picture) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.picture = picture;
        }

        @Override
        protected int getShareWay() {
            return WEIXIN_SHARE_WAY_WEBPAGE;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected String getURL() {
            return url;
        }

        @Override
        protected Bitmap getPicture() {
            return picture;
        }
    }

    /**
     * 图片
     */
    public class ShareContentPicture extends ShareContent {
        private Bitmap picture;

        public ShareContentPicture(Bitmap picture) {
            this.picture = picture;
        }

        @Override
        protected int getShareWay() {
            return WEIXIN_SHARE_WAY_PIC;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected String getURL() {
            return null;
        }

        @Override
        protected Bitmap getPicture() {
            return picture;
        }
    }

    public ShareContent getShareContentWebpag(String title, String content, String url, Bitmap picture) {
        return new ShareContentWebPage(title, content, url, picture);
    }

    public ShareContent getShareContentPicture(Bitmap picture) {
        return new ShareContentPicture(picture);
    }

    /**
     * @param shareType 0 好友，1 朋友圈
     */
    public void shareByWebchat(ShareContent shareContent, int shareType) {
        if (!mWXApi.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // A picture is required for both kinds of share, because it is also the source of the
        // thumbnail set below.
        if (shareContent == null || shareContent.getPicture() == null) {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage msg;
        if (shareContent.getShareWay() == WEIXIN_SHARE_WAY_WEBPAGE) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareContent.getURL();
            msg = new WXMediaMessage(webpage);
            msg.title = shareContent.getTitle();
            msg.description = shareContent.getContent();
        } else {
            // Sends the full bitmap as the image; only the thumbnail is scaled down.
            msg = new WXMediaMessage(new WXImageObject(shareContent.getPicture()));
        }
        // Scaled to exactly 150x150 without keeping the aspect ratio, so a 300x200 picture becomes
        // a stretched square.
        msg.setThumbImage(Bitmap.createScaledBitmap(shareContent.getPicture(), THUMB_SIZE, THUMB_SIZE, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "webpage" or "img" followed by the millisecond clock, so requests made in different
        // milliseconds get different transaction strings.
        req.transaction = (shareContent.getShareWay() == WEIXIN_SHARE_WAY_WEBPAGE ? "webpage" : "img") + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects the timeline; 0 and any other value send to a chat session.
        req.scene = shareType == WEIXIN_SHARE_TYPE_FRIENDS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }
}
