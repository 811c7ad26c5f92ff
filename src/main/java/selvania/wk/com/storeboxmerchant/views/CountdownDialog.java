/*
 * Builds centred confirmation dialogs the same way as CommonDialog in this package. Static
 * factories inflate a layout, set touch-outside and key handling, show or hide the title, message
 * and buttons, and store the result in a private static confirmDialog. Callers chain the setters
 * on the returned dialog and then call setOnDealListener. Its onClick dismisses the dialog and
 * reports OK or cancel. There are only OK and cancel callbacks here; no handler for a custom
 * button exists.
 */
package selvania.wk.com.storeboxmerchant.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * 
 * <p>Intro 确认对话框弹出View</p>
 *
 */
public class CountdownDialog extends Dialog implements View.OnClickListener {
	/**
	 * Private, but still shared by all instances. Each factory call replaces it, and every setter
	 * acts on the newest dialog; a click closes the dialog that was tapped.
	 */
	private static CountdownDialog confirmDialog = null;// 对话框对象
	private Context context = null;// 上下文
	/**
	 * Set by setOnDealListener and read by onClick.
	 */
	private OnDealClickListener onDealClickListener;

	/**
	 * Constructor with the default theme; the factories use the themed constructor below instead.
	 */
	public CountdownDialog(Context context)
	{
		super(context);
		this.context = context;
	}

	/**
	 * Every factory calls this with R.style.LodingDialog.
	 */
	public CountdownDialog(Context context, int theme)
	{
		super(context, theme);
		this.context=context;
	}
	/**
	 * 创建对话框
	 * @param context
	 * @param isTitle 标题是否显示
	 * @param isMessage 消息是否显示
	 * @param isCancel 是否显示取消按钮
	 * @param isOk 是否显示确定按钮
	 * @return
	 */
	public static CountdownDialog createDialog(Context context, boolean isTitle, boolean isMessage,boolean isCancel,
											   boolean isOk){
		// A touch outside does not close this dialog, and no key listener is set, so back keeps
		// the Dialog default handling.
		confirmDialog = new CountdownDialog(context, R.style.LodingDialog);
		confirmDialog.setCanceledOnTouchOutside(false);
		// setContentView must come before the findViewById lookups, which search this layout.
		confirmDialog.setContentView(R.layout.common_dialog);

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
		// The button row is shown when at least one button is; with both flags false it is GONE.
		if(isCancel || isOk){
			confirmDialog.findViewById(R.id.ll_message).setVisibility(View.VISIBLE);
		}else{
			confirmDialog.findViewById(R.id.ll_message).setVisibility(View.GONE);
		}
		return confirmDialog;
	}

	/**
	 * 创建对话框
	 * @param context
	 * @param isTitle 标题是否显示
	 * @param isMessage 消息是否显示
	 * @param isCancel 是否显示取消按钮
	 * @param isOk 是否显示确定按钮
	 * @return
	 */
	public static CountdownDialog createDialog(Context context, boolean isTitle, boolean isMessage,boolean isCancel,
											   boolean isOk, String str){
		// Like the four-flag overload, but str labels btn_ok and every key is consumed.
		confirmDialog = new CountdownDialog(context, R.style.LodingDialog);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setContentView(R.layout.common_dialog);
		WindowManager.LayoutParams layoutParams =confirmDialog.getWindow().getAttributes();
		layoutParams.gravity =Gravity.CENTER;
		//拦截所有按键，返回键不能关闭对话框
		confirmDialog.setOnKeyListener(new OnKeyListener() {

					// Returning true from both branches consumes every key event, so the Dialog's
					// own back handling never runs.
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						//监听到返回键等处理操作。
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							return true;
						}
						return true;
					}
				});

		// The label is set even when isOk later hides btn_ok. ll_message keeps the visibility the
		// layout gives it.
		TextView textView = (TextView)confirmDialog.findViewById(R.id.btn_ok);
		textView.setText(str);
		if(isTitle){
			confirmDialog.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
		}else{
			confirmDialog.findViewById(R.id.tv_title).setVisibility(View.GONE);
		}
		if(isMessage){
			confirmDialog.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
		}else{
			confirmDialog.findViewById(R.id.tv_message).setVisibility(View.GONE);
		}
		if(isCancel){
			confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
		}else{
			confirmDialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
		}
		if(isOk){
			confirmDialog.findViewById(R.id.btn_ok).setVisibility(View.VISIBLE);
		}else{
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
	public static CountdownDialog createDialog(Context context, boolean isTitle, boolean isMessage, boolean isCancel,
											   boolean isOk, boolean canceledOnTouchOutside, boolean cancelable, final boolean enableBack) {
		// Here the arguments decide touch-outside and cancel behaviour, in place of fixed values.
		confirmDialog = new CountdownDialog(context, R.style.LodingDialog);
		confirmDialog.setContentView(R.layout.common_dialog);
		confirmDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		confirmDialog.setCancelable(cancelable);
		confirmDialog.setOnKeyListener(new OnKeyListener() {

			// When enableBack is true, every key is consumed. When it is false, each key passes
			// on, so back cancels the dialog if cancelable is true.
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
	 * @param context
	 * @param isTitle 标题是否显示
	 * @return
	 */
	public static CountdownDialog createTitleDialog(Context context, boolean isTitle) {
		// Title-only layout; this is the one factory that lets a touch outside close the dialog.
		confirmDialog = new CountdownDialog(context, R.style.LodingDialog);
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
	public static CountdownDialog createTitleOkDialog(Context context, boolean isTitle) {
		// Title-and-OK layout with btn_ok always made visible.
		confirmDialog = new CountdownDialog(context, R.style.LodingDialog);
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
	 * @param title
	 * @return
	 */
	public CountdownDialog setTitle(String title) {
		// Edits the newest dialog's tv_title. It is null when that layout lacks the view, and then
		// only the dialog is returned.
		TextView titleView = (TextView) confirmDialog.findViewById(R.id.tv_title);
		if (titleView != null)
			titleView.setText(title);
		return confirmDialog;
	}

	/**
	 * 设置对话框的标题
	 *
	 * @param title
	 * @return
	 */
	public CountdownDialog setTitleMediate(String title) {
		TextView titleView = (TextView) confirmDialog.findViewById(R.id.tv_title);
		if (titleView != null) {
			titleView.setText(title);
			titleView.setGravity(Gravity.CENTER);
		}
		return confirmDialog;
	}

	/**
	 * 设置对话框的消息
	 * @param message
	 * @return
	 */
	public CountdownDialog setMessage(CharSequence message) {
		// Unlike setTitleMediate, no gravity is changed, and no scrolling movement method is set
		// on tv_message.
		TextView messageView = (TextView) confirmDialog.findViewById(R.id.tv_message);
		if (messageView != null)
			messageView.setText(message);
		return confirmDialog;
	}
	
	/**
	 * 设置取消按钮的应用提示语
	 * 
	 * @param text1
	 * @return
	 */
	public CountdownDialog setTextCancel(CharSequence text1) {
		// Labels btn_cancel of the newest dialog when that layout has one.
		Button cancelButton = (Button) confirmDialog.findViewById(R.id.btn_cancel);
		if (cancelButton != null)
			cancelButton.setText(text1);
		return confirmDialog;
	}

	/**
	 * 设置确定按钮的应用提示语
	 * 
	 * @param text2
	 * @return
	 */
	public CountdownDialog setTextOk(CharSequence text2) {
		// Labels btn_ok of the newest dialog when that layout has one.
		Button okButton = (Button) confirmDialog.findViewById(R.id.btn_ok);
		if (okButton != null)
			okButton.setText(text2);
		return confirmDialog;
	}

	/**
	 * 设置出现对话框的事件
	 * 
	 * @param onDealClickListener
	 *            点击确定或取消的响应事件
	 * @return
	 */
	public CountdownDialog setOnDealListener(OnDealClickListener onDealClickListener) {
		// The listener is kept on the receiver, and the receiver handles clicks on confirmDialog's
		// buttons. For the dialog a factory just returned, these are one object.
		this.onDealClickListener = onDealClickListener;
		confirmDialog.findViewById(R.id.btn_ok).setOnClickListener(this);
		// btn_cancel is wired only if the current layout contains it.
		if (confirmDialog.findViewById(R.id.btn_cancel) != null) {
			confirmDialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
		}
		return confirmDialog;
	}

	@Override
	public void onClick(View v) {
		// btn_ok leads to onOkCallback, and any other wired button leads to onCancelCallback. Each
		// runs after dismiss, so the dialog is already closed.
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
		// Runs on every path, so the tapped dialog closes even with no listener set.
		dismiss();
	}

	/**
	 * Callbacks for setOnDealListener: onOkCallback answers btn_ok and onCancelCallback answers
	 * btn_cancel.
	 */
	public interface OnDealClickListener {
		/**
		 * 响应事件
		 */
		public void onOkCallback();

		public void onCancelCallback();
	}
}
