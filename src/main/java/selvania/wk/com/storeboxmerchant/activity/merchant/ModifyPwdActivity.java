/*
 * Shows a screen for changing the logged-in account's password. It displays the account and head
 * image saved in shared preferences and collects the old, new and repeated new passwords. Each eye
 * icon asks the presenter to toggle its field's visibility. Submit is delegated to the presenter,
 * which reads the trimmed inputs through the getters. It reports back through modifyFail, which
 * shows a toast, or modifySuccess, which shows a toast, opens the login screen and closes this
 * one.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ModifyPwdView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.ModifyPwdPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * 描第: 修改密码界面
 */

public class ModifyPwdActivity extends MvpActivity<ModifyPwdPresenter> implements ModifyPwdView, View.OnClickListener {
    /**
     * These two fields carry no BindView annotation; initData fills them from the included header,
     * so they stay null until it runs.
     */
    TextView title;
    LinearLayout btnBack;
    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;
    @BindView(R.id.iv_showOldPassword)
    ImageView ivShowOldPassword;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.iv_showNewPassword)
    ImageView ivShowNewPassword;
    @BindView(R.id.et_newRePwd)
    EditText etNewRePwd;
    @BindView(R.id.iv_showNewRepassword)
    ImageView ivShowNewRepassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set in setupViews after initData and used only by the result toasts, which come later.
     */
    private Context mContext;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    @Override
    protected void setListener() {
        ivShowOldPassword.setOnClickListener(this);
        ivShowNewPassword.setOnClickListener(this);
        ivShowNewRepassword.setOnClickListener(this);
        // btnBack is found in initData rather than by binding, so this works only once setupViews
        // has run.
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void onCreateBefore() {

    }


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_modify_pwd);
        // Binding must come before initData, because initData writes into tvAccount and ivImg.
        ButterKnife.bind(this);
        initData();
        mContext = this;
    }

    private void initData() {
        // The lookup goes through the included header first and then to its child, so the title
        // and back button are taken from inside that header.
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        btnBack = (LinearLayout) findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title.setText("修改账户密码");

        // Both values come from what was saved earlier in shared preferences under the keys
        // "account" and "head_image".
        String phone = SharePreferenceUtil.getString(this, "account");
        String imgUrl = SharePreferenceUtil.getString(this, "head_image");

        tvAccount.setText(phone);
        // The load is tied to the application context, not this activity; on failure the default
        // head icon is shown.
        Glide.with(getApplicationContext()).load(imgUrl).error(R.mipmap.s_perfect_information_head_icon).into(ivImg);
    }

    @Override
    protected ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_submit:
                mvpPresenter.submit();
                break;
            case R.id.iv_showOldPassword:
                // Each case passes its own field, its eye icon and a distinct key, so the
                // presenter can keep a separate shown/hidden state for each of the three fields.
                mvpPresenter.closeOrOpenPwd(etOldPwd, ivShowOldPassword, "oldPwd");
                break;
            case R.id.iv_showNewPassword:
                mvpPresenter.closeOrOpenPwd(etNewPwd, ivShowNewPassword, "newPwd");
                break;
            case R.id.iv_showNewRepassword:
                mvpPresenter.closeOrOpenPwd(etNewRePwd, ivShowNewRepassword, "rePwd");
                break;
            default:
                break;
        }

    }

    @Override
    public String getOldPwd() {
        // The text is trimmed, so "  abc123 " is returned as "abc123" and surrounding spaces never
        // reach the presenter.
        return etOldPwd.getText().toString().trim();
    }

    @Override
    public String getNewPwd() {
        return etNewPwd.getText().toString().trim();
    }

    @Override
    public String getAginNewPwd() {
        // It is trimmed the same way as getNewPwd, so the two entries are compared on equal terms.
        return etNewRePwd.getText().toString().trim();
    }


    @Override
    public void modifyFail(String msg) {
        ToastUtil.show(mContext, msg);
    }

    @Override
    public void modifySuccess(String msg) {
        // After a success the user is sent to the login screen and this screen is closed.
        ToastUtil.show(mContext, msg);
        toActivity(LoginActivity.class);
        finishActivity(this);
    }
}
