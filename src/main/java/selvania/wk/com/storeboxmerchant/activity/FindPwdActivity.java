/*
 * Runs the reset-password screen: the user enters a phone number, requests a verification code,
 * types a new password twice and submits. setupViews inflates and binds the layout. initView then
 * looks up the title and back button inside the included title bar and builds the code-button
 * timer; setListener relies on those lookups having happened. Clicks are routed to the presenter
 * for the code request and the submission, while the getters expose raw field text through the
 * FindPwdView interface. Each password field has its own visibility flag, so the two show/hide
 * toggles work independently.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Context;
import android.text.InputType;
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
import selvania.wk.com.storeboxmerchant.mvp.engine.FindPwdView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.FindPwdPresenter;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;

public class FindPwdActivity extends MvpActivity<FindPwdPresenter> implements FindPwdView,View.OnClickListener {

    @BindView(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_clean_phoneNumber)
    ImageView ivCleanPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getCode)
    Button btnGetCode;
    @BindView(R.id.et_newRePwd)
    EditText etReNewPwd;
    @BindView(R.id.iv_cleanNewPwd)
    ImageView ivCleanNewPwd;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;
    @BindView(R.id.iv_cleanReNewPwd)
    ImageView ivCleanReNewPwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_showPassword)
    ImageView ivShowPassword;
    @BindView(R.id.iv_showRePassword)
    ImageView ivShowRePassword;
    /**
     * Not bound by ButterKnife. It stays null until initView finds it inside the included title
     * bar, so setListener must run after setupViews.
     */
    LinearLayout btnBack;
    TextView title;
    private Context mContext;
    /**
     * Created in initView with the code button, the context and the values 60000 and 1000. The
     * same instance is handed to the presenter on every code request.
     */
    private TimeCountUtils mTimeCountutils;
    /**
     * Plain-text state of the new-password field and of the repeat field. Each starts false
     * (masked) and is flipped only by showOrClose.
     */
    boolean newPwd = false;
    boolean rePwd = false;

    @Override
    protected FindPwdPresenter createPresenter() {
        return new FindPwdPresenter(this,this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        // mContext is set before initView, because the timer built there receives it.
        mContext = this;
        initView();
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        ivShowRePassword.setOnClickListener(this);
        ivCleanNewPwd.setOnClickListener(this);
        ivCleanReNewPwd.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void initView() {
        // The title and back button come from inside the includ_title view rather than from
        // ButterKnife binding; without these lookups both fields stay null.
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        btnBack = (LinearLayout)findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title.setText("重置密码");
        mTimeCountutils = new TimeCountUtils(60000, 1000,
                btnGetCode, mContext);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_getCode:
                // Passes the single timer instance built in initView, so repeated taps reuse the
                // same object.
                mvpPresenter.getPhoneCode(mTimeCountutils);
                break;
            case R.id.btn_submit:
                mvpPresenter.submit();
                break;
            case R.id.iv_showPassword:
                showOrClose(etNewPwd,ivShowPassword,"newPwd");
                break;
            case R.id.iv_showRePassword:
                showOrClose(etReNewPwd,ivShowRePassword,"rePwd");
                break;
            case R.id.iv_cleanNewPwd:
                cleanPassWord(etNewPwd);
                break;
            case R.id.iv_cleanReNewPwd:
                cleanPassWord(etReNewPwd);
                break;
            case R.id.tv_phone:
                // Passes the number exactly as tvPhone displays it.
                toDial(tvPhone.getText().toString());
                break;
        }
    }

    @Override
    public String getPhone() {
        // These getters return the field text untrimmed, spaces included.
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getPhoneCode(TimeCountUtils mTc) {
        return etCode.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return etNewPwd.getText().toString();
    }

    @Override
    public String getnewRePwd() {
        return etReNewPwd.getText().toString();
    }

    /**
     * type "rePwd" selects the repeat field's flag; any other string, such as "newPwd", selects
     * the new-password flag. Example: the first tap on the repeat icon sets rePwd to true, shows
     * that field as plain text and shows the clear-eye icon; a second tap masks it again.
     */
    public void showOrClose(EditText pwd,ImageView view,String type){
        if ("rePwd".equals(type)){
            if (rePwd){
                rePwd = false;
                pwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                view.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            }else {
                rePwd = true;
                pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                view.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            // Moves the cursor to the end of the text after the input type changes.
            pwd.setSelection(pwd.length());
        }else {
            if (newPwd){
                newPwd = false;
                pwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                view.setBackgroundResource(R.mipmap.s_repass_dark_icon);
            }else {
                newPwd = true;
                pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                view.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
            }
            pwd.setSelection(pwd.length());
        }
    }

    public void cleanPassWord(EditText pwd){
        // Clears only the text; the field's masked or visible state is left as it is.
        pwd.setText("");
    }
}
