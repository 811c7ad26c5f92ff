/*
 * Builds its layout in code: a text field filled from the "edit" extra, over a row of two
 * equal-width buttons. Cancel finishes with RESULT_CANCELED and no data. Confirm finishes with
 * RESULT_EDIT_OK and the trimmed text under the same "edit" key, so callers check for that code in
 * onActivityResult.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 编辑标题的对话框界面：传入并返回"edit"文本；确定返回结果码200，取消不返回数据
 */
public class EditDialogActivity extends Activity {
    public static final int RESULT_EDIT_OK = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, and calling this even before
        // super.onCreate meets that rule.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        final EditText editText = new EditText(this);
        editText.setHint("请输入标题");
        String text = getIntent().getStringExtra("edit");
        if (text != null) {
            editText.setText(text);
            // Putting the cursor after the last character lets the user keep typing at the end of
            // the existing title.
            editText.setSelection(text.length());
        }
        Button btnCancel = new Button(this);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Trimming turns a title of only spaces into an empty string, which is still
                // returned with RESULT_EDIT_OK.
                data.putExtra("edit", editText.getText().toString().trim());
                setResult(RESULT_EDIT_OK, data);
                finish();
            }
        });
        LinearLayout buttons = new LinearLayout(this);
        // A width of zero with weight 1 splits the row evenly between the two buttons, whatever
        // their label lengths.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
