/*
 * Activity screen for changing the withdrawal password: old password, new password twice, and an
 * SMS code sent to the stored phone number. setupViews must run first, because it binds the fields
 * that setListener and onClick use. All clicks go through one onClick switch. The get-code and
 * confirm taps are handed to the presenter, which reads the inputs back through the view getters.
 * Each password box has a show/hide toggle backed by its own boolean and a clear icon shown or
 * hidden by a PwdCleanWatecher.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositModifyPwdView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.WithdrawDepositModifyPwdPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;

public class WithdrawDepositModifyPwdActivity extends MvpActivity<WithdrawDepositModifyPwdPresenter> implements WithdrawDepositModifyPwdView, View.OnClickListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;//控件
    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;//密碼
    @BindView(R.id.et_reNewPwd)
    EditText etReNewPwd;
    @BindView(R.id.tv_phoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_showOldPassword)
    ImageView ivShowOldPassword;
    @BindView(R.id.iv_cleanOldPwd)
    ImageView ivCleanOldPwd;
    @BindView(R.id.iv_showNewPassword)
    ImageView ivShowNewPassword;
    @BindView(R.id.iv_cleanNewPwd)
    ImageView ivCleanNewPwd;
    @BindView(R.id.iv_showReNewPassword)
    ImageView ivShowReNewPassword;
    @BindView(R.id.iv_cleanReNewPwd)
    ImageView ivCleanReNewPwd;

    /**
     * Set to this activity in setupViews, then used for the stored phone lookup and the countdown
     * timer.
     */
    private Context mContext;

    /**
     * Visibility flags for the three password boxes. false means the text is masked, so the first
     * tap on a show icon reveals that box.
     */
    boolean oldPwd = false;
    boolean newPwd = false;
    boolean rePwd = false;
    /**
     * Built once in setupViews with btnGetCode, then passed to the presenter on every get-code
     * tap.
     */
    private TimeCountUtils mTimeCountutils;

    @Override
    protected WithdrawDepositModifyPwdPresenter createPresenter() {
        return new WithdrawDepositModifyPwdPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_withdraw_deposit_modify_pwd);
        // Must follow setContentView, since the views only exist after the layout is inflated.
        // Every field below is null until this line runs.
        ButterKnife.bind(this);
        mContext = this;
        title.setText("修改提现密码");
        // Reads the "phone" entry from shared preferences and joins it into the hint text.
        tvPhoneNumber.setText("将向您绑定的手机号" + SharePreferenceUtil.getString(mContext, "phone") + "发送验证码");
        // Takes 60000 and 1000 together with the button it drives.
        mTimeCountutils = new TimeCountUtils(60000L, 1000L, btnGetCode, mContext);
        // Each box gets its own watcher tied to its clear icon, so typing in one box changes only
        // that box's icon.
        etOldPwd.addTextChangedListener(new PwdCleanWatecher(ivCleanOldPwd));
        etNewPwd.addTextChangedListener(new PwdCleanWatecher(ivCleanNewPwd));
        etReNewPwd.addTextChangedListener(new PwdCleanWatecher(ivCleanReNewPwd));
    }

    @Override
    protected void setListener() {
        btnGetCode.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivShowOldPassword.setOnClickListener(this);
        ivCleanOldPwd.setOnClickListener(this);
        ivShowNewPassword.setOnClickListener(this);
        ivCleanNewPwd.setOnClickListener(this);
        ivShowReNewPassword.setOnClickListener(this);
        ivCleanReNewPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. An id not listed here does nothing.
        switch (v.getId()) {
            case R.id.btn_getCode:
                // The presenter gets the shared timer so it can start the countdown on btnGetCode.
                mvpPresenter.sendCode(mTimeCountutils);
                break;
            case R.id.btn_confirm:
                mvpPresenter.confirm();
                break;
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.iv_showOldPassword:
                showOrClose(etOldPwd, ivShowOldPassword, "oldPwd");
                break;
            case R.id.iv_cleanOldPwd:
                cleanPassWord(etOldPwd);
                break;
            case R.id.iv_showNewPassword:
                showOrClose(etNewPwd, ivShowNewPassword, "newPwd");
                break;
            case R.id.iv_cleanNewPwd:
                cleanPassWord(etNewPwd);
                break;
            case R.id.iv_showReNewPassword:
                showOrClose(etReNewPwd, ivShowReNewPassword, "rePwd");
                break;
            case R.id.iv_cleanReNewPwd:
                cleanPassWord(etReNewPwd);
                break;
        }
    }

    /**
     * 清空密碼輸入框
     *
     * @param et
     */
    public void cleanPassWord(EditText et) {
        // Setting empty text fires the box's watcher, which sees length 0 and hides the clear
        // icon. The focus calls then put the caret back in this box.
        et.setText("");
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        et.requestFocusFromTouch();
    }

    /**
     * 靜態/顯示密碼
     *
     * @param et
     */
    public void showOrClose(EditText et, ImageView iv, String flag) {

        if ("rePwd".equals(flag)) {
            // The boolean is flipped in the same branch that switches the input type and icon, so
            // flag, mask state and icon stay in step. For example, tapping twice gives visible and
            // then masked again.
            if (rePwd) {
                rePwd = false;
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD masks the text.
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            } else {
                rePwd = true;
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (without TYPE_CLASS_TEXT) shows the text in
                // plain form.
                et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            //移动光标到末尾
            et.setSelection(et.length());
        } else if ("newPwd".equals(flag)) {
            if (newPwd) {
                newPwd = false;
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            } else {
                newPwd = true;
                et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            //移动光标到末尾
            et.setSelection(et.length());
        } else if ("oldPwd".equals(flag)) {
            if (oldPwd) {
                oldPwd = false;
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                iv.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            } else {
                oldPwd = true;
                et.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                iv.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            //移动光标到末尾
            et.setSelection(et.length());
        }
    }

    @Override
    public EditText getEtCode() {
        return etCode;
    }

    @Override
    public EditText getOldPwd() {
        return etOldPwd;
    }

    @Override
    public EditText getNewPwd() {
        return etNewPwd;
    }

    @Override
    public EditText getReNewPwd() {
        return etReNewPwd;
    }

    @Override
    public void successInfo() {
        finishActivity(this);
    }


    /**
     * 密碼清除按鈕監聽類
     */
    class PwdCleanWatecher implements TextWatcher {
        private CharSequence num;
        private ImageView img;

        public PwdCleanWatecher(ImageView img) {
            this.img = img;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the latest text so afterTextChanged can check its length.
            num = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Typing "a" gives length 1 and shows the icon. Deleting it gives length 0 and hides
            // the icon again.
            if (num.length() > 0) {
                img.setVisibility(View.VISIBLE);

            } else {
                img.setVisibility(View.GONE);
            }
        }

    }


}
