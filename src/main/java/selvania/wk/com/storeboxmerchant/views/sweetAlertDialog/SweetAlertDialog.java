/*
 * Callback with one abstract method, so a lambda or an anonymous class can implement it.
 */
package selvania.wk.com.storeboxmerchant.views.sweetAlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 提示框；PROGRESS_TYPE 时在标题上方显示转圈进度
 */
public class SweetAlertDialog extends Dialog {

    public static final int PROGRESS_TYPE = 5;

    private final TextView titleText;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // Must come before setContentView below, because Android refuses window feature requests
        // once the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(40, 40, 40, 40);
        root.setBackgroundColor(Color.WHITE);
        // Any other alertType value gives a dialog with text only.
        if (alertType == PROGRESS_TYPE) {
            root.addView(new ProgressBar(context));
        }
        titleText = new TextView(context);
        titleText.setTextSize(16);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setGravity(Gravity.CENTER);
        root.addView(titleText);
        setContentView(root);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }
}
