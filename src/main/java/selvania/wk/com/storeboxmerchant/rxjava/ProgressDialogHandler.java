/*
 * Shows and hides one loading dialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, so callers on any thread can drive it by sending messages. The
 * dialog is built on the first show and dropped on dismiss, so the next show builds a fresh one.
 * When the handler is cancelable, a user cancel is passed on to the ProgressCancelListener.
 */
package selvania.wk.com.storeboxmerchant.rxjava;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CustomDialog;

/**
 * 功能：在主线程显示/关闭请求进度对话框
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private CustomDialog pd;
    private Context context;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        // Binding to the main looper makes handleMessage, and so every dialog call, run on the UI
        // thread whichever thread created the handler or sends the messages.
        super(Looper.getMainLooper());
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // A dialog needs a window token, so nothing is shown for a non-activity context or a
        // closing activity.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Reusing pd means repeated show messages leave a single dialog on screen instead of
        // stacking new ones.
        if (pd == null) {
            pd = new CustomDialog(context, R.style.MyLoadDialog);
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(cancelable);
            pd.setContentView(pd.createDialog());
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
        }
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // Dropping the reference makes the next show message create a new dialog rather than
            // reuse a dismissed one.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
