/*
 * Wraps an RxJava subscriber around a progress dialog and shared error handling for network calls.
 * onStart sends a show message to a ProgressDialogHandler. onCompleted and onError send a dismiss
 * and then drop the handler. Non-null items are passed on to a SubscriberOnNextListener. Errors go
 * first to an optional NetWorkFail callback, then are logged and turned into a toast chosen by
 * network state and exception type. The subscriber is also the ProgressCancelListener given to the
 * handler, and onCancelProgress ends the subscription.
 */
package selvania.wk.com.storeboxmerchant.rxjava;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.utils.NetUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 功能：Subscriber封装
 */
public class ProgressSubscriber<T> extends Subscriber<T> implements ProgressCancelListener {
    private SubscriberOnNextListener    mSubscriberOnNextListener;
    private ProgressDialogHandler       mProgressDialogHandler;
    private Context                     context;
    private String                      mLoginMark;
    /**
     * Value of the application's first-into-order-list marker; when they match, onStart shows no
     * dialog.
     */
    public static final int             FIRSTINTOFLAG = 100;
    /**
     * Stays null unless a constructor taking it was used, in which case onError skips the
     * callback.
     */
    private NetWorkFail                 netWorkFail;

    /*将构造造函数分两种只是为了方法更好的使用,当然如果你需要显示进度对话框的时候传入一个
    布尔类型的变量就可以了*/
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, String mLoginMark, NetWorkFail netWorkFail) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.mLoginMark = mLoginMark;
        // Passes itself to the handler as its ProgressCancelListener; this constructor always
        // creates a handler, so a dialog is shown unless the first-entry marker suppresses it.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
        this.netWorkFail = netWorkFail;
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, NetWorkFail netWorkFail) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
        this.netWorkFail = netWorkFail;
    }

    /**
     * With showDialog false the handler stays null, so show and dismiss become no-ops and no
     * dialog appears.
     */
    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean showDialog) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        if (showDialog)
            mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }

    public ProgressSubscriber(SubscriberOnNextListener mSubscriberOnNextListener, Context context, boolean showDialog, NetWorkFail netWorkFail) {
        this.mSubscriberOnNextListener = mSubscriberOnNextListener;
        this.context = context;
        this.netWorkFail = netWorkFail;
        if (showDialog)
            mProgressDialogHandler = new ProgressDialogHandler(context, this, false);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Clearing the handler makes the dismiss one-shot, so any later onCompleted or onError
            // sends nothing more.
            mProgressDialogHandler = null;
        }
    }

    /*订阅开始时调用显示ProgressDialog*/
    @Override
    public void onStart() {
        // 首次进入订单列表时不显示进度对话框
        if (FIRSTINTOFLAG != StoreApplication.getInstance().getFirstIntoOrderList()) {
            showProgressDialog();
        }

    }

    /*完成，隐藏ProgressDialog*/
    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    /*对错误进行统一处理,隐藏ProgressDialog*/
    @Override
    public void onError(Throwable e) {
        // Dismissing first means the dialog is gone whatever the callback and toast logic below
        // do.
        dismissProgressDialog();
        if (netWorkFail != null) {
            netWorkFail.onError(e);
        }
        Log.e("异常信息", "", e);
        // No network takes priority over exception type: a timeout while offline shows the
        // connectivity message, not the timeout one.
        if (!NetUtil.hasNetwork(context)) {
            ToastUtil.show(context, "请检查网络连接");
        } else if (e instanceof ConnectException) {
            ToastUtil.show(context, "服务异常，请重新登录");

        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.show(context, "网络连接超时");

        } else if (e instanceof NullPointerException) {
            printStackTrace();
        } else {
            Log.e("捕获到异常", e.toString());
        }
    }

    /**
     * Starts LoginActivity only when the constructor received the mark "login"; the other
     * constructors leave the mark null, so nothing happens.
     */
    public void toLoginActicity() {
        if ("login".equals(mLoginMark)) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Builds a text dump of the calling thread's stack and logs it at verbose level.
     */
    public static void printStackTrace() {
        StackTraceElement[] traces = java.lang.Thread.currentThread()
                .getStackTrace();
        StringBuilder sb = new StringBuilder();
        sb.append("printStackTrace:");
        // Starting at index 3 skips the innermost frames, those nearest this call.
        for (int i = 3; i < traces.length; i++) {
            if ("android.app.ActivityThread".equals(traces[i].getClassName()) && "main".equals(traces[i].getMethodName())) {
                break;//打印到android.app.ActivityThread.main时跳出
            }
            sb.append('\n');
            sb.append(traces[i].toString());

        }
        Log.v("ContentValues", sb.toString());
    }

    @Override
    public void onNext(T t) {
        // A null item, or an item that arrives when no listener was given, is dropped without
        // notice.
        if (mSubscriberOnNextListener != null && t != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    @Override
    public void onCancelProgress() {
        // The guard keeps a repeated cancel from unsubscribing twice; once unsubscribed, no
        // further callbacks reach this subscriber.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }

    /**
     * Optional hook that receives the raw Throwable before the standard toast handling runs.
     */
    public interface NetWorkFail {
        void onError(Throwable e);
    }
}
