/*
 * Shows a screen for setting an account name, a password, or both, chosen by the "type" string in
 * the launching intent's extras. setupViews inflates the layout, binds the views, reads type and
 * then hides whichever row that mode does not need. The set button passes type to the presenter.
 * getAccount and getPwd expose the trimmed inputs through the AssistantpwdView interface, and
 * ResultUpdateUI opens MainActivity and closes this screen.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.AssistantpwdView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.AssistantpwdPresenter;

public class AssistantPwdActivity extends MvpActivity<AssistantpwdPresenter> implements AssistantpwdView,View.OnClickListener{
    /**
     * Mode read from the intent: "setAccount", "setPwd" or "setPwdAndAccount". It stays null when
     * no extras arrived, and initView treats that as an unknown mode.
     */
    private String type;
    /**
     * Whether the password currently shows as plain text. It starts masked and flips on each
     * showClose call.
     */
    private boolean showState = false;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_setpwd)
    Button btnSetpwd;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.iv_show_newpassword)
    ImageView ivShowNewpassword;
    @BindView(R.id.et_Account)
    EditText etAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;

    @Override
    protected AssistantpwdPresenter createPresenter() {
        return new AssistantpwdPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_assistant_pwd);
        ButterKnife.bind(this);
        // type must be read before initView, which picks the title and the visible rows from it.
        getInIntent();
        initView();
    }

    private void initView() {
        // Example: type "setPwd" sets the title 设置密码 and hides the account row, leaving only the
        // password row visible.
        if ("setAccount".equals(type)){
            title.setText("设置账号");
            rlPwd.setVisibility(View.GONE);
        }else if ("setPwd".equals(type)){
            title.setText("设置密码");
            rlAccount.setVisibility(View.GONE);
        }else if ("setPwdAndAccount".equals(type)){
            title.setText("设置账号密码");
            rlPwd.setVisibility(View.VISIBLE);
            rlAccount.setVisibility(View.VISIBLE);
        }else {
            title.setText("设置账号密码");
            showToast("未获取到账号密码设置状态");
            Log.e("数据异常","type="+type);
        }
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSetpwd.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        ivShowNewpassword.setOnClickListener(this);
    }

    @Override
    public void ResultUpdateUI() {
        toActivity(MainActivity.class);
        finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_setpwd:
                // The presenter receives the same mode string that shaped the screen.
                mvpPresenter.setpwd(type);
                break;
            case R.id.iv_show_password:
                showClose(etPwd,ivShowPassword);
                break;
        }
    }

    @Override
    public String getPwd() {
        // Leading and trailing spaces are trimmed, so an entry of only spaces comes back as an
        // empty string.
        return etPwd.getText().toString().trim();
    }

    @Override
    public String getAccount() {
        return etAccount.getText().toString().trim();
    }

    /**
     * Toggles one password field between masked and plain text and swaps the eye icon to match.
     * The single showState flag is shared by whichever field and icon are passed in.
     */
    public void showClose(EditText pwd, ImageView show){
        if (showState) {
            showState = false;
            pwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            show.setBackgroundResource(R.mipmap.s_repass_dark_icon);
        }else {
            showState = true;
            pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            show.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        pwd.setSelection(pwd.length());
    }

    private void getInIntent() {
        Intent it = getIntent();
        // With the extras missing, type stays null and nothing is logged; only a null intent is
        // logged here.
        if (it!=null){
            Bundle bundle = it.getExtras();
            if (bundle!=null){
                type = bundle.getString("type");
                Log.i("上个界面传来的参数数据","type="+type);
            }
        }else {
            Log.e("上个界面传来的参数数据","type为空！");
        }
    }

}
