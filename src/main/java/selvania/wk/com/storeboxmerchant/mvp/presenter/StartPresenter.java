/*
 * Runs the startup checks. defaultLogin asks whether the saved session is still valid. On errcode
 * "200" it routes by create_channel: accounts from merchantapp_register go through
 * getAccountStatus, and all others go straight to the main UI with is_splash_login set true.
 * getAccountStatus sends status 5 on to the main UI. Any other status becomes an Intent for
 * AccountCheckStatusActivity, which the view launches. Timeouts and refused connections become
 * netError with a code that says which request failed: 1 for login, 3 for the splash ad. Other
 * failures go to the login screen. requestAdjInfo fetches the splash ad separately, and both flows
 * refill the same inherited request maps.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.AdjInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.LoginStatusEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.AccountStatusEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.StartView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 启动页面业务层
 */

public class StartPresenter extends BasePresenter<StartView> {

    /**
     * One Retrofit service instance per presenter, shared by the status, account and ad requests.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public StartPresenter(StartView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 检查自动登录状态
     */
    public void defaultLogin() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        LogUtils.i("自动登录数据JSon0", "自动登录数据JSo提交参数数据:" + params.toString());
        // This is the only request here that passes a "login" string to ProgressSubscriber in
        // place of a boolean.
        toSubscribe(movieService.loginStatus(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        LoginStatusEntity loginStatusEntity = returnErrmsgEntity(result, LoginStatusEntity.class);
                        // errcode is a string in LoginStatusEntity, so it is compared with
                        // equals("200").
                        if (loginStatusEntity.getErrcode().equals("200")) {
                            // A missing or empty create_channel counts as an ordinary account and
                            // goes straight to the main UI.
                            if (!TextUtils.isEmpty(loginStatusEntity.getData().getCreate_channel())) {
                                if (loginStatusEntity.getData().getCreate_channel().equals("merchantapp_register")) {
                                    SharePreferenceUtil.putString(context, "create_channel", "merchantapp_register");
                                    // The channel is saved before the follow-up request.
                                    // getAccountStatus clears and rebuilds the request maps, which
                                    // is allowed because this reply has already been handled.
                                    getAccountStatus();
                                }else{
                                    mvpView.ResultUpdateUI();
                                    SharePreferenceUtil.putBoolean(context, "is_splash_login", true);
                                }
                            }else{
                                mvpView.ResultUpdateUI();
                                SharePreferenceUtil.putBoolean(context, "is_splash_login", true);
                            }

                        } else {
                            mvpView.toLoginMotion();
                        }
                    }
                }, context, "login", new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {

                        // Only a timeout or refused connection reports netError(1), so the view
                        // can offer a retry. Any other error sends the user to log in.
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            mvpView.netError(1);
                        } else {
                            mvpView.toLoginMotion();
                        }
                    }
                }));
    }

    /**
     * 后去开户企业的开户状态
     */
    private void getAccountStatus() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.getAccountStatus(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity result) {
                        AccountStatusEntity accountStatusEntity = returnErrmsgEntity(result, AccountStatusEntity.class);
                        if (accountStatusEntity != null) {
                            if (accountStatusEntity.getErrcode() == 200) {
                                //开户状态
                                int status = accountStatusEntity.getData().getStatus();
                                // Status 5 is the only value that leads to the main UI. Any other
                                // status goes to AccountCheckStatusActivity with that status and
                                // the server's explain text.
                                if (status == 5) {
                                    mvpView.ResultUpdateUI();
                                    SharePreferenceUtil.putBoolean(context, "is_splash_login", true);
                                } else {
                                    Intent intent = new Intent(context, AccountCheckStatusActivity.class);
                                    // isLogin is 1 because the session was already confirmed by
                                    // defaultLogin.
                                    intent.putExtra("isLogin", 1);  //请求过程中已登录
                                    intent.putExtra("status", status);
                                    intent.putExtra("explain", accountStatusEntity.getData().getExplain());
                                    mvpView.toStatusActivity(intent);
                                }
                            } else {
                                // A non-200 reply sends the user to log in. A null entity does
                                // nothing.
                                mvpView.toLoginMotion();
                            }
                        }
                    }
                }, context));
    }


    /**
     * 获取闪屏广告
     */
    public void requestAdjInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // This reply arrives already typed as AdjInfoEntity, so unlike the other requests nothing
        // is decrypted here.
        toSubscribe(movieService.adjInfo(SpellParams(), returnParamsBody(params, paramsBody))
                , new ProgressSubscriber<>(new SubscriberOnNextListener<AdjInfoEntity>() {
                    @Override
                    public void onNext(AdjInfoEntity result) {
                        Log.i("广告数据", result.toString());
                        mvpView.adjInfo(result);
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException) {
                            // Code 3 tells the view the ad request failed for network reasons,
                            // unlike code 1 from defaultLogin.
                            mvpView.netError(3);
                        } else {
                            mvpView.toLoginMotion();
                        }
                    }
                }));
    }

}
