/*
 * Drives the screen for changing the withdrawal password. sendCode starts the countdown and asks
 * the server to send a verification code to the phone number saved under "phone". confirm reads
 * and checks the inputs, hashes the three passwords and submits them. Both requests reuse the
 * params and paramsBody maps from BasePresenter, so each one clears them and calls defaultParams
 * before adding its own keys. checkInput must run before setConfirmParams, because it fills the
 * fields that setConfirmParams reads.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.PhoneCodeEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositModifyPwdView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.TimeCountUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 说明：提现密码修改界面
 */
public class WithdrawDepositModifyPwdPresenter extends BasePresenter<WithdrawDepositModifyPwdView> {

    /**
     * Retrofit service proxy, created once in the constructor; both requests in this class go
     * through it.
     */
    private MovieService movieService;

    /**
     * These fields are set by checkInput on each confirm and keep the last entered values between
     * calls; phone is only checked, since setConfirmParams reads the number from preferences
     * again.
     */
    private String code;    //验证码
    private String phone;   //手机号
    private String odlPwd;  //原密码
    private String newPwd;  //新密码
    private String rePwd;   //新密码(再次输入)

    public WithdrawDepositModifyPwdPresenter(WithdrawDepositModifyPwdView v, Context c) {
        super(v, c);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    //此为发送验证码
    public void sendCode(TimeCountUtils mTimeCountutils) {
        // The countdown starts before the request is sent, so it keeps running even when the call
        // fails; only the errcode 10103 branch below stops it.
        mTimeCountutils.start();
        // Clearing both shared maps drops keys left by an earlier request, such as old_password
        // from confirm.
        params.clear();
        paramsBody.clear();

        defaultParams();
        params.put("code_scene", "ModifyWdPwd");
        params.put("phone", SharePreferenceUtil.getString(context, "phone"));
        Log.i("参数数据-发送验证码", params.toString());
        toSubscribe(movieService.sendPhoneCode(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity entity) {
                        // returnErrmsgEntity decodes the reply into PhoneCodeEntity; a null result
                        // ends handling with no toast.
                        PhoneCodeEntity phoneCodeEntity = returnErrmsgEntity(entity, PhoneCodeEntity.class);
                        if (phoneCodeEntity == null) {
                            return;
                        }
                        if ("200".equals(phoneCodeEntity.getErrcode())) {
                            ToastUtil.show(context, "发送成功");
                        } else if ("10103".equals(phoneCodeEntity.getErrcode())) {
                            ToastUtil.show(context, phoneCodeEntity.getErrmsg());
                            // cancel stops the remaining ticks, and the explicit onFinish then
                            // runs the timer's finish handling at once, as if time had run out.
                            mTimeCountutils.cancel();
                            mTimeCountutils.onFinish();
                        } else {
                            // Any other errcode shows the server message but leaves the countdown
                            // running.
                            ToastUtil.show(context, phoneCodeEntity.getErrmsg());
                        }
                    }
                }, context));

    }

    //此为修改提现密码的点击事件
    public void confirm() {
        // Nothing is sent unless every check passes; checkInput has already shown a toast with the
        // reason.
        if (checkInput()) {
            setConfirmParams();
            toSubscribe(movieService.withdrawDepositModifyPwd(SpellParams(), returnParamsBody(params, paramsBody)),
                    new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                        @Override
                        public void onNext(EncryptionEntity entity) {
                            // Success depends on data.getResult() being "success", not on errcode;
                            // a null result or null data ends handling with no message.
                            SuccessResult result = returnEntity(entity, SuccessResult.class);
                            if (result == null) {
                                return;
                            }
                            SuccessEntity data = result.getData();
                            if(data == null){
                                return;
                            }

                            if ("success".equals(data.getResult())) {
                                mvpView.showToast("修改成功");
                                mvpView.successInfo();
                            } else {

                                // Any other result shows the top-level errmsg from the reply.
                                mvpView.showToast(result.getErrmsg());
                            }
                        }
                    }, context));
        }
    }

    /**
     * Builds the request body from the fields that checkInput set, so it must run after a
     * successful check.
     */
    private void setConfirmParams() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("mobile_phone", SharePreferenceUtil.getString(context, "phone"));
        // Each password is SHA-hashed and then MD5-hashed before sending; both new entries are
        // sent, so the server receives two digests to compare.
        params.put("old_password", MD5Util.getMD5(MD5Util.getSHA(odlPwd)));
        params.put("new_password1", MD5Util.getMD5(MD5Util.getSHA(newPwd)));
        params.put("new_password2", MD5Util.getMD5(MD5Util.getSHA(rePwd)));
        params.put("check_code", code);
    }

    /**
     * Trimmed text is used, so "  abc " becomes "abc" and input of only spaces counts as empty.
     * The checks run in a fixed order (code, stored phone, old, new, repeat, then equality) and
     * stop at the first failure with one toast; the null tests can only matter for the phone read
     * from preferences.
     */
    private boolean checkInput() {
        code = mvpView.getEtCode().getText().toString().trim();
        phone = SharePreferenceUtil.getString(context, "phone");
        odlPwd = mvpView.getOldPwd().getText().toString().trim();
        newPwd = mvpView.getNewPwd().getText().toString().trim();
        rePwd = mvpView.getReNewPwd().getText().toString().trim();
        if (code == null || "".equals(code)) {
            mvpView.showToast("请输入验证码");
            return false;
        } else if (phone == null || "".equals(phone)) {
            mvpView.showToast("未绑定手机号");
            return false;
        } else if (odlPwd == null || "".equals(odlPwd)) {
            mvpView.showToast("原密码不能为空");
            return false;
        } else if (newPwd == null || "".equals(newPwd)) {
            mvpView.showToast("新密码不能为空");
            return false;
        } else if (rePwd == null || "".equals(rePwd)) {
            mvpView.showToast("确认密码不能为空");
            return false;
        } else if (!newPwd.equals(rePwd)) {
            mvpView.showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

}
