/*
 * Lets a settings web page inside a WebView switch four in-app sound or voice alerts. Page script
 * can call each method annotated with JavascriptInterface, passing a status string. The method
 * shows a toast naming the alert as off for 0 and on for any other value. It then stores the
 * string unchanged under that alert's preference key, for other code to read.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.webkit.JavascriptInterface;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MessageSettingView;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class MessageSettingPresenter extends BasePresenter<MessageSettingView> {
    MessageSettingView mActiveWebView;
    /**
     * Shadows the base class's context field; both are set from the same constructor argument.
     */
    Context context;

    public MessageSettingPresenter(MessageSettingView mvpView, Context context) {
        super(mvpView, context);
        mActiveWebView = mvpView;
        this.context  = context;
    }

    @JavascriptInterface
    public void setMessageStatus(String status) {
        // Only the exact string 0 counts as off; 1, an empty string or null all produce the on
        // toast, and the raw value is still saved.
        if ("0".equals(status)){
            ToastUtil.show(context,"APP交易提示音已关闭");
        }else{
            ToastUtil.show(context,"APP交易提示音已打开");
        }
        SharePreferenceUtil.putString(context,"system_sounds",status);
    }

    @JavascriptInterface
    public void setWmOrderMessageStatus(String status) {
        if ("0".equals(status)){
            ToastUtil.show(context,"外卖支付订单提示音已关闭");
        }else{
            ToastUtil.show(context,"外卖支付订单提示音已打开");
        }
        SharePreferenceUtil.putString(context,"wmorder_sound_status",status);
    }

    @JavascriptInterface
    public void setCallMessageStatus(String status) {
        if ("0".equals(status)){
            ToastUtil.show(context,"呼叫服务语音提醒已关闭");
        }else{
            ToastUtil.show(context,"呼叫服务语音提醒已打开");
        }
        SharePreferenceUtil.putString(context,"call_message_status",status);
    }

    @JavascriptInterface
    public void setInstoreMessageStatus(String status) {
        if ("0".equals(status)){
            ToastUtil.show(context,"店内点单订单提示音已关闭");
        }else{
            ToastUtil.show(context,"店内点单订单提示音已打开");
        }
        SharePreferenceUtil.putString(context,"InStoreVoiceSwitch",status);
    }
}
