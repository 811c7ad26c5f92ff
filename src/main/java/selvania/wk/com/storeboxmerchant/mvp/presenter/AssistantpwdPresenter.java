/*
 * Validates the account and password the view supplies, sends them to the server through the
 * Retrofit MovieService, and on a "success" reply stores them locally and tells the view to
 * update. setpwd is the entry point: it runs checkInput for the chosen method string, rebuilds the
 * inherited params maps and subscribes a ProgressSubscriber whose onNext decodes the reply. The
 * method string decides both which fields are checked and whether the password is included in the
 * request.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.AssistantpwdView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.MD5Util;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class AssistantpwdPresenter extends BasePresenter<AssistantpwdView> {

     /**
      * Built once in the constructor; every request from this presenter goes through it.
      */
     private MovieService movieService;

    public AssistantpwdPresenter(AssistantpwdView mvpView, Context context) {
        super(mvpView, context);
        movieService=AppClient.retrofit().create(MovieService.class);
    }

    /**
     * method is compared against "setAccount", "setPwd" and "setPwdAndAccount". Any other value is
     * validated like "setPwdAndAccount" but sends no password, because only the two named values
     * add one.
     */
    public void setpwd(String method){
        // A failed check returns before any request is made, so the user only sees the toast from
        // checkInput.
        if (checkInput(method)) {
            // params and paramsBody are inherited fields reused across calls, so they are cleared
            // before defaultParams refills the common entries; otherwise leftovers from an earlier
            // call would be sent as well.
            params.clear();
            paramsBody.clear();
            defaultParams();
            // The account is sent for every method, including "setPwd".
            params.put("account", mvpView.getAccount());
            if ("setPwd".equals(method) || "setPwdAndAccount".equals(method)) {
                // The password is hashed twice, SHA first and then MD5 of that result, before it
                // is added; for "setAccount" no password key exists.
                params.put("password", MD5Util.getMD5(MD5Util.getSHA(mvpView.getPwd())));
            }
            // only the parameter names are logged, never the password hash
            Log.i("设置账号密码参数数据", params.keySet().toString());
            toSubscribe(movieService.SetAccountAnfPwd(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                @Override
                public void onNext(EncryptionEntity entity) {
                    Log.i("json数据串",new EncryptionUtil().decryptall(entity));
                    // returnEntity turns the encrypted reply into a SuccessResult; a null result
                    // or null data ends the handler with no message.
                    SuccessResult successResult=returnEntity(entity,SuccessResult.class);
                    if (successResult!=null){
                        Log.i("设置账号密码数据",successResult.toString());
                        SuccessEntity successBean=successResult.getData();
                        if (successBean!=null){
                            // Only an exact "success" result counts; any other value shows nothing
                            // and leaves the view untouched.
                            if ("success".equals(successBean.getResult())){
                             //如果成功
                                ToastUtil.show(context,"设置成功");
                              // Both values are read from the view again at reply time, so they
                              // are whatever the fields hold when the answer arrives.
                              SharePreferenceUtil.putString(context,"account",mvpView.getAccount());
                              SharePreferenceUtil.putString(context,"account_password",mvpView.getPwd());
                                Log.i("本地账号数据保存成功！",""+SharePreferenceUtil.getString(context,"account"));
                              // The view is notified last, after local storage has been written.
                              mvpView.ResultUpdateUI();
                            }
                        }
                    }

                }
            },context));
        }
    }

    /**
     * Returns false at the first failed rule after showing one toast, so each attempt shows at
     * most one message. Account rules are checked before password rules, and the format tests live
     * in StandardUtils.isAccount and ispwd.
     */
    private boolean checkInput(String method) {
        if ("setAccount".equals(method)) {
            if (mvpView.getAccount().isEmpty()) {
                ToastUtil.show(context, "请填写账号");
                return false;
            } else if (!StandardUtils.isAccount(mvpView.getAccount())) {
                ToastUtil.show(context, "请填写6-16位字母数字的账号");
                return false;
            }
        }else if ("setPwd".equals(method)){
            // For "setPwd" only the password is checked, even though the account is still sent.
            if (mvpView.getPwd().isEmpty()) {
                ToastUtil.show(context, "请填写密码");
                return false;
            } else if (!StandardUtils.ispwd(mvpView.getPwd())) {
                ToastUtil.show(context, "请填写6-16位字母数字的密码");
                return false;
            }
        }else {
            // Any other method value, including "setPwdAndAccount", needs a valid account and a
            // valid password.
            if (mvpView.getAccount().isEmpty()) {
                ToastUtil.show(context, "请填写账号");
                return false;
            } else if (!StandardUtils.isAccount(mvpView.getAccount())) {
                ToastUtil.show(context, "请填写6-16位字母数字的账号");
                return false;
            } else if (mvpView.getPwd().isEmpty()) {
                ToastUtil.show(context, "请填写密码");
                return false;
            } else if (!StandardUtils.ispwd(mvpView.getPwd())) {
                ToastUtil.show(context, "请填写6-16位字母数字的密码");
                return false;
            }

        }

        return true;
    }


}
