/*
 * Drives the registration screen: it requests an SMS code, checks the form, submits the
 * registration and can log in with an account and password. Every request method follows the same
 * pattern. It resets the inherited params and paramsBody maps, calls defaultParams, adds its own
 * fields, then passes the MovieService call to toSubscribe. A ProgressSubscriber then decrypts the
 * EncryptionEntity reply and branches on errcode. The countdown passed to getAuthCode is kept in a
 * field because it is started later, from the asynchronous reply. A successful register or login
 * writes the ticket and account to SharePreferenceUtil, then calls registerSuccess on the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.PureLoginResult;
import selvania.wk.com.storeboxmerchant.eventMessage.RegisterEventMsg;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.RegisterView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Built once per presenter from the shared Retrofit client; the code, register and login
     * requests all go through this instance.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    /**
     * Holds the countdown between getAuthCode and its asynchronous reply. The reply starts
     * whichever countdown was passed on the most recent call.
     */
    private TimeCountUtils mTimeCountutils;


    public RegisterPresenter(RegisterView mvpView, Context context) {
        super(mvpView, context);
    }


    /**
     * 获取验证码
     */
    public void getAuthCode(final EditText phone_et, TimeCountUtils timeCountUtils) {

        this.mTimeCountutils = timeCountUtils;

        // Runs before the phone check, so the label is set even when the number is then rejected.
        mTimeCountutils.setMessage("发送");
        String mobilePhone = phone_et.getText().toString();
        // An empty field is rejected before the format check, and no request is sent in either
        // case.
        if (TextUtils.isEmpty(mobilePhone) || !StandardUtils.isMobileNO(mobilePhone)) {
            mvpView.showToast("请输入正确的手机号");
            return;
        }
        // The request maps are shared presenter state, so they are cleared first; otherwise fields
        // left from an earlier request would be sent with this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("mobile_phone", mobilePhone);
        toSubscribe(movieService.sendRegisterCode(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        // If the decrypted text does not parse, jsonObject is null and nothing
                        // happens: no toast appears and the countdown does not start.
                        JSONObject jsonObject = JSON.parseObject(new EncryptionUtil().decryptall(result));
                        if (jsonObject != null) {
                            // errcode is compared as the string "200" here. The countdown starts
                            // only on success, so after a failure the user can ask for a code
                            // again at once.
                            if (jsonObject.getString("errcode").equals("200")) {
                                mTimeCountutils.start();
                            } else {
                                mvpView.showToast(jsonObject.getString("errmsg"));
                            }
                        }
                    }
                }, context));
    }

    /**
     * 点击注册
     */
    public void submitRegisterInfo(final EditText account_et, final EditText password_et, final EditText confirmPassword_et, final EditText loginMobilePhone_et, final EditText authCode_et, final EditText inviterCode_et) {

        // Validation stops at the first bad field, which is marked and toasted, and no request is
        // made.
        if (!checkEditInfoIsOk(account_et, password_et, confirmPassword_et, loginMobilePhone_et, authCode_et)) {
            return;
        }
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("account", account_et.getText().toString());
        // The password is SHA-hashed and the MD5 of that result is sent. login derives it the same
        // way, so both requests send the same value for the same password.
        params.put("password", MD5Util.getMD5(MD5Util.getSHA(password_et.getText().toString())));
        params.put("mobile_phone", loginMobilePhone_et.getText().toString());
        params.put("verification_code", authCode_et.getText().toString());
        // The inviter field is never validated, so an empty field is sent as an empty string.
        params.put("recommend_phone", inviterCode_et.getText().toString());

        toSubscribe(movieService.register(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        String decryptall = new EncryptionUtil().decryptall(result);
                        LogUtils.i("Shang", "注册返回-》" + decryptall);

                        JSONObject jsonObject = JSONObject.parseObject(decryptall);
                        // Here errcode is read as an integer, unlike the string comparison in
                        // getAuthCode.
                        int errcode = jsonObject.getInteger("errcode");
                        String errmsg = jsonObject.getString("errmsg");

                        if (errcode == 200) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            String ticket = jsonObject1.getString("ticket");

                            // The account and password are read from the fields when the reply
                            // arrives, not when the request was sent. The raw password text goes
                            // under account_password, the same key login writes.
                            SharePreferenceUtil.putString(context, "ticket", ticket);
                            SharePreferenceUtil.putString(context, "account", account_et.getText().toString());
                            SharePreferenceUtil.putString(context, "account_password", password_et.getText().toString());

                            mvpView.registerSuccess();
                            // After the view is told, a RegisterEventMsg is posted on the default
                            // EventBus for any other subscribers.
                            EventBus.getDefault().post(new RegisterEventMsg());
                        } else {
                            mvpView.showToast(errmsg);
                        }
                    }
                }, context));
    }

    /**
     * 校验信息填写是否正确
     */
    private boolean checkEditInfoIsOk(EditText account_et, EditText password_et, EditText confirmPassword_et, EditText loginMobilePhone_et, EditText authCode_et) {

        // Checks run in a fixed order: account, password, confirmation, phone, auth code. Each
        // failure sets the field error and shows the same text as a toast.
        if (isTextEmpty(account_et)) {
            account_et.setError("请输入账号");
            mvpView.showToast("请输入账号");
            return false;
        }
        // Length must be 4 to 16 inclusive. It is measured on the untrimmed text, so "abc" (3)
        // fails and "abcd" passes.
        if (account_et.getText().toString().length() > 16 || account_et.getText().toString().length() < 4) {
            account_et.setError("请输入4-16位数字、字母");
            mvpView.showToast("请输入4-16位数字、字母");
            return false;
        }
        // An account made only of digits, such as "12345", is refused, while "a12345" passes.
        if (isNumeric(account_et.getText().toString())) {
            account_et.setError("账号不可为纯数字");
            mvpView.showToast("账号不可为纯数字");
            return false;
        }

        if (isTextEmpty(password_et)) {
            password_et.setError("请输入密码");
            mvpView.showToast("请输入密码");
            return false;
        }
        // Password length must be 6 to 16 inclusive, also measured without trimming.
        if (password_et.getText().toString().length() > 16 || password_et.getText().toString().length() < 6) {
            password_et.setError("请输入6-16位的密码");
            mvpView.showToast("请输入6-16位的密码");
            return false;
        }
        if (isTextEmpty(confirmPassword_et)) {
            confirmPassword_et.setError("请输入确认密码");
            mvpView.showToast("请输入确认密码");
            return false;
        }
        // Compared without trimming; on a mismatch both password fields get the error.
        if (!password_et.getText().toString().equals(confirmPassword_et.getText().toString())) {
            confirmPassword_et.setError("两次输入密码不一致");
            password_et.setError("两次输入密码不一致");
            mvpView.showToast("两次输入密码不一致");
            return false;
        }
        if (isTextEmpty(loginMobilePhone_et)) {
            loginMobilePhone_et.setError("请输入手机号");
            mvpView.showToast("请输入手机号");
            return false;
        }
        // Fewer than 11 characters fails at once; otherwise StringUtil.isMobile decides.
        if (loginMobilePhone_et.getText().toString().length() < 11 || !StringUtil.isMobile(loginMobilePhone_et.getText().toString())) {
            loginMobilePhone_et.setError("请输入正确的手机号");
            mvpView.showToast("请输入正确的手机号");
            return false;
        }

        if (isTextEmpty(authCode_et)) {
            authCode_et.setError("请输入验证码");
            mvpView.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 正则匹配是否全为数字
     */
    public boolean isNumeric(String str) {
        // matches() must cover the whole string, so "123" is true and "12a" is false. An empty
        // string also matches, but callers reject empty input first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    private boolean isTextEmpty(EditText account_et) {
        // Trimming makes a field of only spaces count as empty.
        return TextUtils.isEmpty(account_et.getText().toString().trim());
    }

    /*
       开始登录_account、_password字段
    */
    public void login(final String userName, final String password) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("account", userName);
        params.put("password", MD5Util.getMD5(MD5Util.getSHA(password)));
        // level is always sent as 2.
        params.put("level", 2);  //值写死 level=2
        Log.i("登陆参数数据", userName);
        // Unlike the other requests, only the body is passed here, without SpellParams.
        toSubscribe(movieService.login(returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        // The unhashed password is passed on so dealResultLogin can store it.
                        dealResultLogin(result, userName, password);
                    }
                }, context, true));
    }

    /*
    处理登录结果
     */
    public void dealResultLogin(EncryptionEntity result, String userName, String password) {
        // If the reply cannot be turned into a PureLoginResult, it is null and the user sees
        // nothing.
        PureLoginResult pureLoginEntity = returnEntity(result, PureLoginResult.class);
        if (pureLoginEntity != null) {  //有返回正确的解密数据
            if (pureLoginEntity.getErrcode() == 200) {  //请求成功
                SharePreferenceUtil.putString(context, "account", userName);
                SharePreferenceUtil.putString(context, "account_password", password);
                SharePreferenceUtil.putString(context, "ticket", pureLoginEntity.getData().getTicket());
                SharePreferenceUtil.putString(context, "group_id", pureLoginEntity.getData().getGroup_id());
                SharePreferenceUtil.putString(context, "is_invisible", pureLoginEntity.getData().getIs_invisible());
                // is_splash_login is set false here, while StartPresenter sets it true after an
                // automatic login.
                SharePreferenceUtil.putBoolean(context, "is_splash_login", false);
                mvpView.registerSuccess();
            } else if (10000 == pureLoginEntity.getErrcode()) {
                // Errcode 10000 shows a fixed message instead of the server's errmsg.
                mvpView.showToast("授权失败");
            } else {
                mvpView.showToast(pureLoginEntity.getErrmsg());
            }

        }
    }

}
