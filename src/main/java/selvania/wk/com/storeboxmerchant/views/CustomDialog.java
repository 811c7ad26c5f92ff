/*
 * Builds the animated loading view for a dialog. createDialog inflates the loading layout,
 * rescales it with AutoUtils and has Glide play an animated drawable in its image view. It returns
 * the view without setting it as the dialog's content, so the caller must do that. Each
 * constructor stores the context that createDialog uses.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;

public class CustomDialog extends Dialog {
    public Context mContext;
    public CustomDialog mCustomDialog = null;

    public CustomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomDialog(Context context, int dialog) {
        super(context, dialog);
        this.mContext = context;
    }

    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public View createDialog() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With a null parent, the root's layout params are not resolved against any container, so
        // the caller decides how the view is sized inside the dialog.
        View v = inflater.inflate(R.layout.dialog_loading_process, null);// 得到加载view
        AutoUtils.autoSize(v);
        // 加载布局
        ImageView imageView = (ImageView)v.findViewById(R.id.gifloading);
        // Glide's request is bound to mContext, so the animation's loading follows that context's
        // lifecycle.
        Glide.with(mContext).load(R.drawable.gifloading).into(imageView);
        return v;
    }
}
