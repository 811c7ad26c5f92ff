/*
 * Runs a login screen with three ways in: user name and password, phone number and verification
 * code, or WeChat authorization. Setup stops push, clears notifications, closes MainActivity and
 * restores a saved account and password into the fields. Tapping login or the WeChat icon records
 * the chosen path in loginFlag and requests READ_PHONE_STATE. The permission proxy's grant
 * callback then reads loginFlag and hands off to the presenter. The presenter answers through the
 * LoginView methods, which open the main, store-selection or assistant-password screens.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.RegisterEventMsg;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.LoginView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.LoginPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

//登录页
public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {
    /**
     * These fields are filled by the generated view binder during ButterKnife.bind in setupViews,
     * so they are null before that call.
     */
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_clean_username)
    ImageView ivCleanUsername;
    @BindView(R.id.rl_userName)
    RelativeLayout rlUserName;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.iv_clean_password)
    ImageView ivCleanPassword;
    @BindView(R.id.rl_userPwd)
    RelativeLayout rlUserPwd;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_sendCode)
    Button btnGetAuthCode;
    @BindView(R.id.switch_mode)
    ToggleButton switchMode;
    @BindView(R.id.rl_verification_mode)
    RelativeLayout rlVerificationMode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_retrieve_password)
    TextView tvRetrievePassword;
    @BindView(R.id.tv_error_show)
    TextView tvErrorShow;
    @BindView(R.id.rl_loginType)
    RelativeLayout rlLoginType;
    @BindView(R.id.tv_Merchants_settled)
    TextView tvMerchantsSettled;
    @BindView(R.id.iv_wxlogin)
    ImageView ivWxlogin;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;

    /**
     * True while the password is shown in plain text; only showClose flips it.
     */
    private boolean showState = false;
    private Context mContext;
    //验证工具
    private TimeCountUtils mTimeCountutils;
    /**
     * Login path chosen by the last tap: 100 for the login button, 200 for the WeChat icon, 0
     * before either. requestGetDeviceIdSuccess branches on it once permission is granted.
     */
    private int loginFlag = 0;
    /**
     * Time in milliseconds of the last WeChat authorization sent, used to drop repeats within 2000
     * ms.
     */
    private long lastClickTime = 0;
    public IWXAPI wxApi;
    /**
     * Request code that the permission proxy and the annotations below match on to route the
     * READ_PHONE_STATE result.
     */
    public final static int GET_DEVICE_ID = 0;

    @Override
    protected void onCreateBefore() {
        //停止jpush推送
        JPushInterface.stopPush(getApplicationContext());
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_login);

        // Must run right after setContentView so the fields exist before initView and setListener
        // use them.
        ButterKnife.bind(this);
        mContext = this;
        //清除新消息通知栏中的所有信息
        JPushInterface.clearAllNotifications(mContext);
        AppManager.getInstance().finishActivity(MainActivity.class);//注销首页
        // Preloads the loading GIF into Glide's cache ahead of first display.
        Glide.with(mContext).load(R.drawable.gifloading).asGif().preload();
        //关闭应用的通知
        delenot();
        initView();
        initRunTime();
        //所有跟主页有关的都关闭
        AppManager.getInstance().finishActivity(MainActivity.class);
    }

    private void delenot() {
        // Cancels only the notification posted under the id R.string.app_name; other notifications
        // stay.
        NotificationManager nr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nr.cancel(R.string.app_name);
    }

    private void initRunTime() {
        // A failure while stopping the media player only prints a stack trace, so cleanThread
        // still runs.
        try {
            StoreApplication.getInstance().stopMediaPlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StoreApplication.getInstance().cleanThread();
    }

    public void initView() {
        tvVersion.setText(StoreApplication.getInstance().getVersionName());
        // A saved password is restored only when a saved account exists; with no account both
        // fields stay empty.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getString(mContext, "account"))) {
            etUsername.setText(SharePreferenceUtil.getString(mContext, "account"));
            ivCleanUsername.setVisibility(View.VISIBLE);
            String account_psw= SharePreferenceUtil.getString(mContext, "account_password");
            if (!TextUtils.isEmpty(account_psw)){
                ivCleanPassword.setVisibility(View.VISIBLE);
                etPassword.setText(account_psw);
            }
        }
        //验证工具
        mTimeCountutils = new TimeCountUtils(60000, 1000, btnGetAuthCode, mContext);
        // Each initView call, including the one from onEvent(RegisterEventMsg), creates a new
        // WeChat handle here and attaches another pair of text watchers through setEtClear.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        setEtClear();
    }

    /**
     * EventBus handler that reruns initView so the fields reload from shared preferences.
     */
    public void onEvent(RegisterEventMsg event) {
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends EventBus delivery of the RegisterEventMsg and String events handled below.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {
        // All clickable views share onClick, which dispatches on the view id.
        ivCleanUsername.setOnClickListener(this);
        ivCleanPassword.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRetrievePassword.setOnClickListener(this);
        tvMerchantsSettled.setOnClickListener(this);
        switchMode.setOnClickListener(this);
        btnGetAuthCode.setOnClickListener(this);
        ivWxlogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clean_username:
                etUsername.setText("");
                break;
            case R.id.iv_clean_password:
                etPassword.setText("");
                break;
            case R.id.iv_show_password:
                showClose();
                break;
            case R.id.btn_login:
                // Login waits for requestGetDeviceIdSuccess. For example, a tap with switchMode
                // checked sets 100, and after the grant codeLogin runs.
                loginFlag = 100;
                StoreApplication.getInstance().clearSharePre(mContext);
                // A request is made only when the rationale check returns false; otherwise nothing
                // is requested from this branch.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, GET_DEVICE_ID)) {
                    MPermissions.requestPermissions(this, GET_DEVICE_ID, Manifest.permission.READ_PHONE_STATE);
                }
                break;
            case R.id.iv_wxlogin:
                loginFlag = 200;
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, GET_DEVICE_ID)) {
                    MPermissions.requestPermissions(this, GET_DEVICE_ID, Manifest.permission.READ_PHONE_STATE);
                }
                break;
            case R.id.tv_retrieve_password:
                toActivity(FindPwdActivity.class);
                break;
            case R.id.switch_mode:
                switchMode();
                break;
            case R.id.tv_Merchants_settled:
                // Blanks the preference keyed by "EditMerchantInfoEntity" plus the saved account
                // before opening registration. An account "abc" gives the key
                // "EditMerchantInfoEntityabc".
                SharePreferenceUtil.putString(LoginActivity.this, "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(LoginActivity.this, "account"), "");
                toActivity(SellerRegisterActivity.class);
                break;
            case R.id.btn_sendCode:
                // Passes the helper built in initView around the send-code button.
                mvpPresenter.getCode(mTimeCountutils);
                break;
        }
    }

    public void setEtClear() {
        // Any edit first shows the clear icon in beforeTextChanged; onTextChanged then hides it if
        // the field ended up empty.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ivCleanUsername.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etUsername.getText().length() == 0) {
                    ivCleanUsername.setVisibility(View.INVISIBLE);
                    // Emptying the user name also empties the password, which in turn hides the
                    // password clear icon through the second watcher.
                    etPassword.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ivCleanPassword.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPassword.getText().length() == 0) {
                    ivCleanPassword.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void loginByWeichat() {
        //发起微信授权登录
        SendAuth.Req req = new SendAuth.Req();
        // The "snsapi_userinfo" scope asks WeChat for user-info authorization.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    public void onEvent(String msg) {
        // Null is ignored; any other string posted on the bus goes as is to getWXAllId.
        if (msg != null) {
            mvpPresenter.getWXAllId(msg);//获取openID
        }
    }

    @Override
    public String getUserName() {
        // Values are trimmed, so " ab " reaches the presenter as "ab"; the password and code lose
        // outer spaces too.
        return etUsername.getText().toString().trim();
    }

    @Override
    public String getPassWord() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public String getPhoneCode() {
        return etVerificationCode.getText().toString().trim();
    }

    @Override
    public void ResultUpdateUI(String nickName) {
        // The literal "success" moves on to recording the saved shop_id. Any other string is
        // forwarded as the "type" extra to AssistantPwdActivity.
        if ("success".equals(nickName)) {
            mvpPresenter.selectStoreUpdata(SharePreferenceUtil.getSaveString(mContext, "shop_id"));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", nickName);
            toActivity(AssistantPwdActivity.class, bundle);
        }
    }

    @Override
    public void ShopInfoFail(Throwable e) {

    }

    @Override
    public void updataStoreResult(int resultCode) {
        // Only resultCode 1 opens MainActivity and closes this screen. Any other code shows a
        // retry toast and clears stored preferences, leaving the user here.
        if (resultCode == 1) {
            toActivity(MainActivity.class);
            finishActivity(this);
        } else {
            showToast("门店信息记录失败，请重试");
            StoreApplication.getInstance().clearSharePre(this);
        }
    }

    @Override
    public void toSelectactivity(List<StoreMessageEntity> listStoreMessage) {
        Bundle b = new Bundle();
        // The cast needs the presenter's list to be Serializable; a list type that is not would
        // throw ClassCastException here.
        b.putSerializable("listStoreMessage",(Serializable) listStoreMessage);
        toActivity(SelectStoreActivity.class,b);
        finishActivity(this);
    }

    @Override
    public void hintContent(String content) {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    /**
     * Resets fields, icons and the error text, then shows the password row when unchecked or the
     * verification-code row when checked. requestGetDeviceIdSuccess reads the same checked state
     * to choose codeLogin or login.
     */
    public void switchMode() {
        etUsername.setText("");
        etPassword.setText("");
        ivCleanUsername.setVisibility(View.INVISIBLE);
        ivCleanPassword.setVisibility(View.INVISIBLE);
        tvErrorShow.setText("");
        tvErrorShow.setVisibility(View.INVISIBLE);
        if (switchMode.isChecked()) {
            etUsername.setHint("请输入手机号");
            rlUserPwd.setVisibility(View.GONE);
            rlVerificationMode.setVisibility(View.VISIBLE);
        } else {
            etUsername.setHint("请输入账户名");
            rlUserPwd.setVisibility(View.VISIBLE);
            rlVerificationMode.setVisibility(View.GONE);
        }
    }

    public void showClose() {
        if (showState) {
            showState = false;
            // Hidden mode combines TYPE_CLASS_TEXT with the password variation; visible mode sets
            // only the visible-password variation.
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPassword.setBackgroundResource(R.mipmap.s_repass_dark_icon);
        } else {
            showState = true;
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivShowPassword.setBackgroundResource(R.mipmap.s_repass_clearly_icon);
        }
        // Puts the cursor back at the end of the text after the input type changes.
        etPassword.setSelection(etPassword.length());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any progress shown when the WeChat path started, once the screen is resumed.
        closeProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through AppManager and releases the media player. Returning
        // false without calling super keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出应用
            AppManager.getInstance().appExit(this, true);
            StoreApplication.getInstance().releaseMediaPlayer();//退出再释放
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets the permission library dispatch the result to the proxy, which calls
        // requestGetDeviceIdSuccess or requestGetDeviceIdFailed for GET_DEVICE_ID.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Rationale handler reached through the proxy; it repeats the request without showing any
     * explanation.
     */
    @ShowRequestPermissionRationale(GET_DEVICE_ID)
    public void requestGetDeviceId() {
        MPermissions.requestPermissions(this, GET_DEVICE_ID, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Runs once READ_PHONE_STATE is granted; a loginFlag of 0 does nothing.
     */
    @PermissionGrant(GET_DEVICE_ID)
    public void requestGetDeviceIdSuccess() {
        if (loginFlag == 100) {
            Log.i("登录数据-登陆方式", loginFlag + "");
            if (switchMode.isChecked())
                mvpPresenter.codeLogin();
            else mvpPresenter.login();
        } else if (loginFlag == 200) {
            // Progress is shown before the install and repeat checks, so it stays up even when no
            // request is sent, until onResume closes it.
            showProgress();
            Log.i("登录数据-登陆方式", loginFlag + "");
            if (wxApi.isWXAppInstalled()) {
                long time = Calendar.getInstance().getTimeInMillis();
                // With lastClickTime 0, a grant at 10,000 ms passes. Another at 11,500 ms gives
                // 1,500, which is not over 2000, so it is skipped.
                if (time - lastClickTime > 2000) {
                    lastClickTime = time;
                    loginByWeichat();
                }
            } else {
                Toast.makeText(this, "请先下载微信客户端", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On denial, the dialog's OK button retries through openGetPermiss; Cancel does nothing more.
     */
    @PermissionDenied(GET_DEVICE_ID)
    public void requestGetDeviceIdFailed() {
        CommonDialog dialogChangeAccount = CommonDialog.createTitleOkDialog(mContext, true);
        dialogChangeAccount.setTitle("请手动开启获取手机状态权限才能登录！");
        dialogChangeAccount.setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onOkCallback() {
                openGetPermiss();
            }

            @Override
            public void onCancelCallback() {

            }
        });
        dialogChangeAccount.show();
        ToastUtil.show(mContext, "请手动开启存储权限");
    }

    private void openGetPermiss() {
        // Follows the same rule as the login taps: a request is made only when the rationale check
        // returns false.
        if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, GET_DEVICE_ID)) {
            MPermissions.requestPermissions(this, GET_DEVICE_ID, Manifest.permission.READ_PHONE_STATE);
        }
    }
}
