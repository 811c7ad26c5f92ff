/*
 * Builds centred confirmation dialogs through static factory methods. Each factory stores its new
 * instance in the shared static confirmDialog before returning it. A factory inflates a layout,
 * sets touch-outside and key handling, and shows or hides the title, the message, the buttons and
 * the button row from its boolean flags. Callers then chain the instance setters, which edit views
 * found in confirmDialog, and end by attaching an OnDealClickListener or an OnEventClickListener,
 * whose click handlers dismiss the dialog before calling back. Chaining must finish before the
 * next factory call, because that call points every setter at the new dialog.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * 
 * <p>
 * Intro 确认对话框弹出View
 * </p>
 * 
 */
public class CommonDialog extends Dialog implements View.OnClickListener {
    /**
     * Every factory method overwrites this shared field, and the setters act on it rather than on
     * this. Setters called on an older dialog therefore change the most recently created one.
     */
    public static CommonDialog confirmDialog = null;// 对话框对象
    private Context context = null;// 上下文
    /**
     * Set by setOnDealListener and read by onClick to choose between the OK and cancel callbacks.
     */
    private OnDealClickListener onDealClickListener;
    /**
     * Set by setOnEventListener and read by onEventClick.
     */
    private OnEventClickListener onEventClickListener;

    /**
     * Shared click handler installed by setOnEventListener. It dismisses its own dialog first,
     * then runs the callback. A tap on btn_cancel only dismisses, because no case here matches its
     * id.
     */
    View.OnClickListener onEventClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommonDialog.this.dismiss();
            switch (v.getId()){
                case R.id.btn_ok:
                    // The null check lets a tap work before any listener is stored; the tap then
                    // only dismisses.
                    if (onEventClickListener != null) {
                        onEventClickListener.onOkCallback();
                    }
                    break;
                case R.id.btn_custom:
                    if (onEventClickListener != null) {
                        onEventClickListener.onCustomCallback();
                    }
                    break;
            }
        }
    };

    /**
     * Constructor with the default theme; every factory below uses the themed constructor instead.
     */
    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every factory calls this with R.style.LodingDialog.
     */
    public CommonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * 创建对话框
     * 
     * @param context
     * @param isTitle
     *            标题是否显示
     * @param isMessage
     *            消息是否显示
     * @param isCancel
     *            是否显示取消按钮
     * @param isOk
     *            是否显示确定按钮
     * @return
     */
    public static CommonDialog createDialog(Context context, boolean isTitle, boolean isMessage,boolean isCancel,
                                            boolean isOk) {
        // A touch outside does not close this dialog, but no key listener is set, so back keeps
        // the Dialog default handling.
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        // setContentView must run before the findViewById calls below, because they search this
        // layout's views.
        confirmDialog.setContentView(R.layout.common_dialog);
        // Gravity is written into the window's current attributes object to centre the dialog.
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        if (isMessage) {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.GONE);
        }
        if (isCancel) {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        if (isOk) {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        }
        // The button row ll_message is shown when at least one button is; with isCancel=false and
        // isOk=false it is GONE, so no empty bar is left.
        if (isCancel || isOk) {
            confirmDialog.findViewById(R.id.ll_message).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.ll_message).setVisibility(View.GONE);
        }

        return confirmDialog;
    }

    /**
     * Full variant: the title, the message, both buttons, the button row and btn_custom are all
     * made visible. Only setOnEventListener gives btn_custom a click handler.
     */
    public static CommonDialog createDialog(Context context) {
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(R.layout.common_dialog);
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;

            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
            confirmDialog.findViewById(R.id.ll_message).setVisibility(View.VISIBLE);
            confirmDialog.findViewById(R.id.btn_custom).setVisibility(View.VISIBLE);

        return confirmDialog;
    }

    /**
     * 创建对话框
     * 
     * @param context
     * @param isTitle
     *            标题是否显示
     * @param isMessage
     *            消息是否显示
     * @param isCancel
     *            是否显示取消按钮
     * @param isOk
     *            是否显示确定按钮
     * @return
     */
    public static CommonDialog createDialog(Context context, boolean isTitle, boolean isMessage,boolean isCancel,
                                            boolean isOk, String text) {
        // Like the four-flag overload, but text becomes the label of btn_ok and every key is
        // consumed.
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(R.layout.common_dialog);
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 拦截所有按键，返回键不能关闭对话框
        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            // Returning true marks the key event as consumed, so the Dialog never runs its own
            // back handling. Both branches return true, so the outcome does not depend on the key
            // code.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 监听到返回键等处理操作。
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return true;
            }
        });

        // Button extends TextView, so the cast holds. The label is set even when isOk later hides
        // the button.
        TextView textView = (TextView) confirmDialog.findViewById(R.id.btn_ok);
        textView.setText(text);
        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        if (isMessage) {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.GONE);
        }
        if (isCancel) {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        if (isOk) {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        }
        // This overload leaves ll_message and btn_custom at whatever visibility the layout gives
        // them.
        return confirmDialog;
    }

    /**
     * 创建对话框
     * 
     * @param context
     * @param isTitle
     *            标题是否显示
     * @param isMessage
     *            消息是否显示
     * @param isCancel
     *            是否显示取消按钮
     * @param isOk
     *            是否显示确定按钮
     * @return
     */
    public static CommonDialog createDialog(Context context, boolean isTitle, boolean isMessage,boolean isCancel,
                                            boolean isOk, String cancel,String ok) {
        // Like the text overload, but both labels are supplied: cancel goes to btn_cancel and ok
        // goes to btn_ok.
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(R.layout.common_dialog);
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // 拦截所有按键，返回键不能关闭对话框
        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            // Every key, back included, is consumed here as well.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 监听到返回键等处理操作。
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return true;
            }
        });

        TextView textView = (TextView) confirmDialog.findViewById(R.id.btn_ok);
        textView.setText(ok);

        TextView cancelView = (TextView) confirmDialog.findViewById(R.id.btn_cancel);
        cancelView.setText(cancel);

        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        if (isMessage) {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.GONE);
        }
        if (isCancel) {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        if (isOk) {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        }
        return confirmDialog;
    }

    /**
     * 创建对话框
     * 
     * @param context
     * @param isTitle
     *            标题是否显示
     * @param isMessage
     *            消息是否显示
     * @param isCancel
     *            是否显示取消按钮
     * @param isOk
     *            是否显示确定按钮
     * @param canceledOnTouchOutside
     *            点击对话框外是否取消显示
     * @param cancelable
     *            是否可取消
     * @param enableBack
     *            为真时拦截按键（包括返回键）
     */
    public static CommonDialog createDialog(Context context, boolean isTitle, boolean isMessage,boolean isCancel,
                                            boolean isOk, boolean canceledOnTouchOutside, boolean cancelable, final boolean enableBack) {
        // Here the arguments decide touch-outside and cancel behaviour, in place of fixed values.
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setContentView(R.layout.common_dialog);
        confirmDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        confirmDialog.setCancelable(cancelable);
        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            // enableBack applies to every key alike. When it is true, all keys are consumed and
            // back cannot cancel. When it is false, each key passes on, so back cancels the dialog
            // if cancelable is true.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 监听到返回键等处理操作。
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return enableBack;
                }
                return enableBack;
            }
        });
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        if (isMessage) {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_message).setVisibility(View.GONE);
        }
        if (isCancel) {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        if (isOk) {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        }
        return confirmDialog;
    }

    /**
     * 创建仅标题对话框
     * 
     * @param context
     * @param isTitle
     *            标题是否显示
     * @return
     */
    public static CommonDialog createTitleDialog(Context context, boolean isTitle) {
        // Uses the title-only layout and, unlike the other factories, lets a touch outside close
        // the dialog.
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentView(R.layout.common_title_dialog);
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        return confirmDialog;
    }

    /**
     * 创建仅标题确定按钮对话框
     *
     * @param context
     * @param isTitle
     *            标题是否显示
     * @return
     */
    public static CommonDialog createTitleOkDialog(Context context, boolean isTitle) {
        // Uses the title-and-OK layout; btn_ok is always set visible, and no flag can hide it.
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(R.layout.common_title_ok_dialog);
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        return confirmDialog;
    }

    /**
     * 设置对话框的标题
     * 
     * @param title
     * @return
     */
    public CommonDialog setTitle(String title) {
        // Searches the newest dialog for tv_title. The result is null when that layout has no such
        // view, and then the method only returns the dialog.
        TextView titleView = (TextView) confirmDialog.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        return confirmDialog;
    }

    /**
     * 设置对话框的标题
     *
     * @param title
     * @return
     */
    public CommonDialog setTitleMediate(String title) {
        // Works like setTitle, but also centres the text inside tv_title.
        TextView titleView = (TextView) confirmDialog.findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
        }
        return confirmDialog;
    }

    /**
     * 设置对话框的消息
     * 
     * @param message
     * @return
     */
    public CommonDialog setMessage(CharSequence message) {
        TextView messageView = (TextView) confirmDialog.findViewById(R.id.tv_message);
        if (messageView != null) {
            // The scrolling movement method lets text longer than the view scroll inside
            // tv_message.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            messageView.setText(message);
        }
        return confirmDialog;
    }

    /**
     * 设置对话框的消息
     *
     * @param message
     * @return
     */
    public CommonDialog setMessageMediate(String message) {
        // Centred counterpart of setMessage; it takes only a String, not any CharSequence.
        TextView messageView = (TextView) confirmDialog.findViewById(R.id.tv_message);
        if (messageView != null) {
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
        }
        return confirmDialog;
    }

    /**
     * 设置取消按钮的应用提示语
     * 
     * @param text1
     * @return
     */
    public CommonDialog setTextCancel(CharSequence text1) {
        // Labels btn_cancel of the newest dialog. Nothing is set when that layout has no such
        // button.
        Button cancelButton = (Button) confirmDialog.findViewById(R.id.btn_cancel);
        if (cancelButton != null) {
            cancelButton.setText(text1);
        }
        return confirmDialog;
    }

    /**
     * 设置确定按钮的应用提示语
     * 
     * @param text2
     * @return
     */
    public CommonDialog setTextOk(CharSequence text2) {
        // Labels btn_ok of the newest dialog. Nothing is set when that layout has no such button.
        Button okButton = (Button) confirmDialog.findViewById(R.id.btn_ok);
        if (okButton != null) {
            okButton.setText(text2);
        }
        return confirmDialog;
    }

    /**
     * 设置出现对话框的事件
     *
     * @param onDealClickListener
     *            点击确定或取消的响应事件
     * @return
     */
    public CommonDialog setOnDealListener(OnDealClickListener onDealClickListener) {
        // The listener is stored on the receiver, and the receiver becomes the click handler for
        // confirmDialog's buttons, so onClick runs on the receiver. On a dialog just returned by a
        // factory, both are the same object.
        this.onDealClickListener = onDealClickListener;
        confirmDialog.findViewById(R.id.btn_ok).setOnClickListener(this);
        // btn_cancel gets a handler only when the current layout contains it.
        if (confirmDialog.findViewById(R.id.btn_cancel) != null) {
            confirmDialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
        return confirmDialog;
    }

    @Override
    public void onClick(View v) {
        // btn_ok leads to onOkCallback. Any other id, such as btn_cancel, leads to
        // onCancelCallback. The dialog is already dismissed when the callback runs.
        if (v.getId() == R.id.btn_ok) {
            if (onDealClickListener != null) {
                dismiss();
                onDealClickListener.onOkCallback();
            }
        } else {
            if (onDealClickListener != null) {
                dismiss();
                onDealClickListener.onCancelCallback();
            }

        }
        // Runs on every path, so a tap closes the dialog even when no listener is set.
        dismiss();
    }

    /**
     * Callback pair for setOnDealListener: onOkCallback answers btn_ok and onCancelCallback
     * answers every other button wired to onClick.
     */
    public interface OnDealClickListener {
        /**
         * 响应事件
         */
        void onOkCallback();

        void onCancelCallback();
    }

    /**
     * 设置出现对话框的事件
     *
     * @param onEventClickListener
     * @return
     */
    public CommonDialog setOnEventListener(OnEventClickListener onEventClickListener) {
        // This replaces the buttons' click handlers with onEventClick. A listener set earlier
        // through setOnDealListener then stops receiving taps on these buttons.
        this.onEventClickListener = onEventClickListener;
        confirmDialog.findViewById(R.id.btn_ok).setOnClickListener(onEventClick);
        if (confirmDialog.findViewById(R.id.btn_cancel) != null) {
            confirmDialog.findViewById(R.id.btn_cancel).setOnClickListener(onEventClick);
        }
        // btn_custom gets a handler only if the layout has it. Among the factories, only
        // createDialog(Context) sets it visible.
        if (confirmDialog.findViewById(R.id.btn_custom) != null) {
            confirmDialog.findViewById(R.id.btn_custom).setOnClickListener(onEventClick);
        }
        return confirmDialog;
    }

    /**
     * Callback pair for setOnEventListener: onOkCallback answers btn_ok and onCustomCallback
     * answers btn_custom.
     */
    public interface OnEventClickListener {
        /**
         * 响应事件
         */
        void onOkCallback();

        void onCustomCallback();
    }


    /**
     * Replaces the message text with an input field. tv_message becomes INVISIBLE, so it still
     * takes up its space, and et_message is shown. str labels btn_ok, and every key is consumed.
     */
    public static CommonDialog createDialogWithEditText(Context context, boolean isTitle, boolean isMessage, boolean isCancel,
                                            boolean isOk, String str) {
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(R.layout.common_dialog);
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        confirmDialog.findViewById(R.id.tv_message).setVisibility(View.INVISIBLE);
        confirmDialog.findViewById(R.id.et_message).setVisibility(View.VISIBLE);
        // 拦截所有按键，返回键不能关闭对话框
        confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 监听到返回键等处理操作。
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return true;
            }
        });

        TextView textView = (TextView) confirmDialog.findViewById(R.id.btn_ok);
        textView.setText(str);
        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        if (isCancel) {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        if (isOk) {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        }
        return confirmDialog;
    }

    /**
     * Same input layout as createDialogWithEditText, but with no key listener, so back keeps the
     * Dialog default handling and can cancel the dialog.
     */
    public static CommonDialog createDialogEditText(Context context, boolean isTitle, boolean isMessage, boolean isCancel,
                                            boolean isOk, String str) {
        confirmDialog = new CommonDialog(context, R.style.LodingDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentView(R.layout.common_dialog);
        WindowManager.LayoutParams layoutParams = confirmDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        confirmDialog.findViewById(R.id.tv_message).setVisibility(View.INVISIBLE);
        confirmDialog.findViewById(R.id.et_message).setVisibility(View.VISIBLE);
        TextView textView = (TextView) confirmDialog.findViewById(R.id.btn_ok);
        textView.setText(str);
        if (isTitle) {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        if (isCancel) {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        }
        if (isOk) {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
        } else {
            confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.GONE);
        }
        return confirmDialog;
    }
}
