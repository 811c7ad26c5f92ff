/*
 * Shows a simple message box as its own activity, with title and message text taken from the
 * intent extras "dialog_title" and "dialog_msg". onCreate binds the views before reading the
 * extras, so the text views exist when they are filled. The cancel button is hidden, and only the
 * OK button closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;

public class DialogActivity extends Activity implements View.OnClickListener {
    private String titleStr;
    private String messageStr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_custom)
    Button btnCustom;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        ButterKnife.bind(this);
        getIntentData();
        setListener();
    }

    private void setListener() {
        btnCancel.setOnClickListener(this);
        // The cancel button keeps its listener but is removed from view.
        btnCancel.setVisibility(View.GONE);
        btnOk.setOnClickListener(this);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            titleStr = bundle.getString("dialog_title");
            messageStr = bundle.getString("dialog_msg");
        }

        // An empty or absent message leaves the layout's own text in place; the same holds for the
        // title below.
        if(!TextUtils.isEmpty(messageStr)) {
            tvMessage.setText(messageStr);
        }
        if(!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                finish();
                break;
        }
    }
}
