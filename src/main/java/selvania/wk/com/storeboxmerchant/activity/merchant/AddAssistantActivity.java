/*
 * Screen for adding a store assistant. The presenter reads the name, the phone number and the
 * refund toggle through the getter methods when submit is tapped. It calls back setStoreName to
 * show the store, and AddSuccess to close the screen. The back button and the title live inside an
 * included title layout and are found by hand rather than bound.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AddAssistantView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.AddAssistantPresenter;

public class AddAssistantActivity extends MvpActivity<AddAssistantPresenter> implements AddAssistantView, View.OnClickListener {

    private Context mContext;
    /**
     * Not bound by ButterKnife, so these stay null until initData looks them up; setListener uses
     * btnBack.
     */
    LinearLayout btnBack;
    TextView title;

    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.s_isRefund)
    ToggleButton sIsRefund;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_add_assistant);
        ButterKnife.bind(this);
        mContext = this;
        // Runs after ButterKnife.bind, so btnSubmit is already set when listeners are attached.
        initData();

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void initData() {
        // Both views are searched only inside the included container includ_title.
        btnBack = (LinearLayout) findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        title.setText("添加店员");
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_submit:
                // The presenter reads the field values itself through the getters below.
                mvpPresenter.submit();
                break;
        }

    }

    @Override
    public EditText getAName() {
        return etName;
    }

    @Override
    public EditText getPhoneNumber() {
        return etPhoneNumber;
    }

    @Override
    public ToggleButton getIsRefund() {
        return sIsRefund;
    }

    @Override
    public void setStoreName(String StoreName) {
        // The empty-string concatenation turns a null name into the text "null".
        tvStoreName.setText("" + StoreName);
    }

    @Override
    public void AddSuccess() {
        // Closes the screen once the presenter reports the assistant was added.
        finishActivity(this);
    }


    @Override
    protected AddAssistantPresenter createPresenter() {
        return new AddAssistantPresenter(this, this);
    }


}
