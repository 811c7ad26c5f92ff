/*
 * Registers this device with JPush under an alias equal to the application's device ID, retrying
 * on one error code. initJPush posts an alias message to mHandler, which calls setAliasAndTags
 * with mAliasCallback; the callback records the outcome under the preference key "NO" and, for
 * code 6002, posts the same alias back to the handler three seconds later.
 */
package selvania.wk.com.storeboxmerchant.JPush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 极光推送
 */
public class JPushUtils {
    private Context mContext;
    public JPushUtils(Context mContext){
        this.mContext=mContext;
    }
    // 设置别名的消息
    private static final int MSG_SET_ALIAS = 1001;
    private String mPushTAG;
    /**
     * Handler() without a Looper binds to the constructing thread's Looper, so JPushUtils must be
     * created on a thread that has one; alias calls and retries run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    LogUtils.d("Shang","设置handler-->"+msg.obj);
                    JPushInterface.setAliasAndTags(mContext, (String) msg.obj, null, mAliasCallback);
                    break;
            }
        }
    };    

    /**
     * "OK" is stored under "NO" only on code 0; every other path writes "NO", so the key reflects
     * the latest attempt.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            LogUtils.d("Shang","code:" + code);
            switch (code) {
                case 0:
                    String logs = "设置成功" ;
                    LogUtils.d("Shang",logs);
                    JPushInterface.resumePush(mContext);
                    Log.d("Shang","极光开启。。。。。。。");
                    SharePreferenceUtil.putString(mContext,"NO","OK");
                    break;
                // Retries have no limit: each 6002 result schedules one more attempt after 3000 ms
                // with the alias this callback received.
                case 6002:
                    LogUtils.d("Shang","延迟 3 秒来调用 Handler 设置别名");
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 3000);
                    SharePreferenceUtil.putString(mContext,"NO","NO");

                    break;
                // Any other error (an invalid alias, a wrong app key) is not retried: the same
                // alias would fail again.
                default:
                    logs = "极光别名错误码 = " + code ;
                    SharePreferenceUtil.putString(mContext,"NO","NO");
                    LogUtils.d("Shang",logs);
            }
        }
    };



    public JPushUtils(Context mContext, String s) {
        this.mContext = mContext;
        mPushTAG = s;
    }

    /**
     * The device ID is read at call time and the message is queued rather than run inline.
     */
    public void initJPush(){
//以设备ID作为别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, StoreApplication.getInstance().getDeviceId_2()));
        LogUtils.e("Shang","sysModel-getDeviceId()->"+StoreApplication.getInstance().getDeviceId_2());

    }
}
