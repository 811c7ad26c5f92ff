/*
 * Runs the two steps of resetting a password by phone: first asking the server to text a
 * verification code, then sending the new password together with that code. Both steps read their
 * input from the view, check it locally and show a toast on the first failed check. If the checks
 * pass, they refill the shared params maps inherited from BasePresenter and subscribe to a
 * MovieService call through ProgressSubscriber. getPhoneCode stores the countdown timer that
 * submit later passes back to the view, so it is expected to run first.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.PhoneCodeEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.FindPwdView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class FindPwdPresenter extends BasePresenter<FindPwdView> {
    /**
     * Retrofit-generated client built once in the constructor and used by both requests.
     */
    private MovieService movieService;
    /**
     * Set only by getPhoneCode and read by submit and the code-request callback, so it stays null
     * until a code has been requested.
     */
    private TimeCountUtils timeCountutils;

    public FindPwdPresenter(FindPwdView view, Context context) {
        super(view, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 获取验证码值和点击发送验证码，操作按钮状态变化
     */
    public void getPhoneCode(final TimeCountUtils timeCountutils) {
        // Keeps the timer on the presenter so that submit and the asynchronous callback use the
        // same instance.
        this.timeCountutils = timeCountutils;
        if (mvpView.getPhone().trim().isEmpty()) {
            ToastUtil.show(context, "手机号不能为空");
        } else if (!StandardUtils.isMobileNO(mvpView.getPhone().trim())) {
            ToastUtil.show(context, "请输入正确手机号");
        } else {
            // The countdown starts before the request is sent, so the send button changes state at
            // once; only error code 10103 reverses it below.
            timeCountutils.start();//调用倒计时Timer--CountUtils
            // params and paramsBody are shared across calls, so leftovers from an earlier request
            // are cleared before defaultParams refills them.
            params.clear();
            paramsBody.clear();
            defaultParams();
            params.put("phone", mvpView.getPhone().trim());
            params.put("code_scene", "MResetPwd");
            toSubscribe(movieService.sendPhoneCode(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                @Override
                public void onNext(EncryptionEntity encryptionEntity) {
                    // A null entity ends the callback with no toast and leaves the countdown
                    // running.
                    PhoneCodeEntity phoneCodeEntity = returnErrmsgEntity(encryptionEntity, PhoneCodeEntity.class);
                    if (phoneCodeEntity != null) {
                        if ("200".equals(phoneCodeEntity.getErrcode())) {
                            ToastUtil.show(context, "发送成功");
                        } else if ("10103".equals(phoneCodeEntity.getErrcode())) {
                            ToastUtil.show(context, phoneCodeEntity.getErrmsg());
                            // After cancel stops the ticking, calling onFinish directly ends the
                            // countdown at once.
                            FindPwdPresenter.this.timeCountutils.cancel();
                            FindPwdPresenter.this.timeCountutils.onFinish();
                        } else {
                            ToastUtil.show(context, phoneCodeEntity.getErrmsg());
                        }
                    }
                }
            }, context));
        }
    }


    /**
     * 点击完成按钮，提交修改密码
     */
    public void submit() {
        if (mvpView.getPhone().trim().isEmpty()) {
            ToastUtil.show(context, "手机号不能为空");
        } else if (!StandardUtils.isMobileNO(mvpView.getPhone().trim())) {
            ToastUtil.show(context, "请输入正确手机号");
        } else if (mvpView.getPhoneCode(timeCountutils).trim().isEmpty()) {
            ToastUtil.show(context, "手机验证码不能为空");
        } else if (mvpView.getNewPwd().trim().isEmpty()) {
            ToastUtil.show(context, "请输入新密码");
        } else if (mvpView.getnewRePwd().trim().isEmpty()) {
            ToastUtil.show(context, "请再次输入新密码");
        } else if (!mvpView.getNewPwd().trim().equals(mvpView.getnewRePwd().trim())) {
            ToastUtil.show(context, "新密码与再次输入密码不符");
        } else {
            params.clear();
            paramsBody.clear();
            defaultParams();
            params.put("phone", mvpView.getPhone().trim());
            params.put("code", mvpView.getPhoneCode(timeCountutils).trim());
            // Each password is hashed with getSHA first and then getMD5 on that result, so
            // matching inputs give identical password1 and password2 values.
            params.put("password1", MD5Util.getMD5(MD5Util.getSHA(mvpView.getNewPwd().trim())));
            params.put("password2", MD5Util.getMD5(MD5Util.getSHA(mvpView.getnewRePwd().trim())));

            toSubscribe(movieService.resetPwd(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                @Override
                public void onNext(EncryptionEntity encryptionEntity) {
                    SuccessResult successResult = returnEntity(encryptionEntity, SuccessResult.class);
                    if (successResult != null) {
                        SuccessEntity successEntity = successResult.getData();
                        // Only a result of "success" shows the toast and moves to login; any other
                        // reply gives no feedback.
                        if (successEntity != null && "success".equals(successEntity.getResult())) {
                            ToastUtil.show(context, "修改成功");
                            mvpView.toLoginMotion();
                        }
                    }
                }
            }, context));
        }
    }
}
