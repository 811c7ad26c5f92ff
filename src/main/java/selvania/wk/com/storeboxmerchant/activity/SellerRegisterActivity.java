/*
 * Registration screen for a seller account. setupViews inflates the layout, binds the views, sets
 * the title and builds a send-code countdown tied to btnSendCode. Clicks arrive through
 * onViewClicked: back leaves for the login screen, send-code hands the phone field and countdown
 * to the presenter, and register runs local checks before the presenter submits the form. The
 * presenter reports success through registerSuccess, which closes this screen and opens
 * ManageInfoActivity.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.RegisterView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.RegisterPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PwdCheckUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;

public class SellerRegisterActivity extends MvpActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.et_referrer_phone)
    EditText etReferrerPhone;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    /**
     * Built in setupViews with a total of 60000 ms and a tick of 1000 ms on btnSendCode; it is
     * handed to the presenter on each send-code click.
     */
    private TimeCountUtils mTimeCountutils;
    @Override
    protected RegisterPresenter createPresenter() {
        // The activity is passed for both presenter constructor arguments.
        return new RegisterPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_seller_register);
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        // initView and the countdown both use bound fields, so they come after it.
        ButterKnife.bind(this);
        initView();
        mTimeCountutils = new TimeCountUtils(60000, 1000, btnSendCode, this);
    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        title.setText("注册");
    }

    @Override
    public void registerSuccess() {
        finishActivity(this);
        Bundle bundle =new Bundle();
        // The trimmed phone number and a register flag of true reach ManageInfoActivity under the
        // keys "phone" and "register".
        bundle.putString("phone",etPhoneNumber.getText().toString().trim());
        bundle.putBoolean("register",true);
        showToast("注册成功");
        toActivity(ManageInfoActivity.class,bundle);
    }

    @Override
    public void onBackPressed() {
        // Both the hardware back path and btn_back end here: this screen closes and toLoginMotion
        // takes the user to login.
        finishActivity(this);
        toLoginMotion();
    }

    @OnClick({R.id.btn_back, R.id.btn_send_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_send_code:
                // The presenter receives the EditText and the countdown object rather than the
                // text, so it reads the number itself and drives the countdown.
                mvpPresenter.getAuthCode(etPhoneNumber,mTimeCountutils);
                break;
            case R.id.btn_register:
                // Only the account and password fields are checked locally. The phone, auth code
                // and referrer fields go to the presenter unchecked here.
                if (checkInput()){
                    mvpPresenter.submitRegisterInfo(etAccount,etPassword,etPasswordConfirm,etPhoneNumber,etAuthCode,etReferrerPhone);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs each key code, then leaves handling to the superclass, so back still reaches
        // onBackPressed.
        LogUtils.d("back","keycode:"+ keyCode );
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Returns true only when every check passes. Checks run in order: account format, empty
     * password, empty confirmation, mismatch, then two password-format tests. The first failure
     * shows a single toast and returns false.
     */
    private boolean checkInput() {
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordConfirm = etPasswordConfirm.getText().toString().trim();
        // Requires 4 to 16 ASCII letters or digits, and the lookahead rejects an all-digit value.
        // For example, "shop01" passes, "123456" fails the lookahead, "abc" is too short and
        // "shop_01" fails on the underscore.
        Pattern pattern = Pattern.compile("^(?![0-9]+$)[0-9A-Za-z]{4,16}$");
        Matcher matcher = pattern.matcher(account);
        // With both ^ and $ anchors, find only succeeds when the whole trimmed account matches.
        if (!matcher.find()) {
            showToast("请输入正确的账号");
            return false;
        }else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(passwordConfirm)) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(passwordConfirm)) {
            Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
        } else if (!PwdCheckUtil.isLetterDigit(password ) || !PwdCheckUtil.isLetterDigit(passwordConfirm)) {
            Toast.makeText(this, "请输入正确的密码", Toast.LENGTH_SHORT).show();
        }else if (PwdCheckUtil.equalStr(password)||PwdCheckUtil.isOrderNumeric(password)||PwdCheckUtil.isOrderNumeric_(password)){
            showToast("请输入正确的密码");
        }else {
            return true;
        }
        // Every failing branch except the account check falls through to here.
        return false;
    }
}
