/*
 * Backs the settings screen with two server calls: checking whether message reminder settings may
 * be opened, and logging out. msgSetting sends the stored shop id and, when the reply carries
 * data, passes its check status and page URL to the view. logout builds one confirmation dialog on
 * first use and reuses it; only the OK button sends the logout request, and a "success" result
 * makes the view show a toast and run setLogoutSuccess. Both calls reset the shared parameter maps
 * first, since every request on this presenter fills the same ones.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import rx.Observable;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessEntity;
import selvania.wk.com.storeboxmerchant.entity.SuccessResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.MsgSettingWapEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MsgSettingWapResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.SettingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class SettingPresenter extends BasePresenter<SettingView> {

    private MovieService movieService;
    /**
     * Created on the first logout call and reused afterwards, so its title, message and listener
     * are set only once.
     */
    private CommonDialog logoutDialog;

    public SettingPresenter(SettingView mView, Context context) {
        super(mView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 消息提醒设置权限校验
     */
    public void msgSetting() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The shop id is read from shared preferences under the key "shop_id".
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        Log.i("消息提醒设置权限校验数据-参数", params.toString());
        Observable<EncryptionEntity> observable = movieService.msgSetting(SpellParams(), returnParamsBody(params, paramsBody));
        toSubscribe(observable, new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                MsgSettingWapResult result = returnEntity(entity, MsgSettingWapResult.class);
                // The view is updated only when both the result and its data object are present.
                if (result != null) {
                    Log.i("消息提醒设置权限校验数据", result.toString());
                    MsgSettingWapEntity data = result.getData();
                    if (data != null) {
                        // The check status and URL are passed to the view as given; the presenter
                        // makes no decision on them.
                        mvpView.msgSettingWap(data.getCheck_status(), data.getWap_url());
                    }
                }
            }
        }, context, true));
    }


    public void logout() {
        // Later calls skip this block and only show the existing dialog again; the listener reads
        // the maps and movieService at click time, so each OK press builds a fresh request.
        if (logoutDialog == null) {
            logoutDialog = CommonDialog.createDialog(context, true, true, true, true);
            logoutDialog.
                    setTitle("提示").
                    setMessage("确定要退出吗？").
                    setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            // Parameters are rebuilt inside the click handler rather than when the
                            // dialog is created, because msgSetting may have refilled the shared
                            // maps since then.
                            params.clear();
                            paramsBody.clear();
                            defaultParams();
                            Log.i("登陆数据-参数", params.toString());
                            Observable<EncryptionEntity> observable = movieService.logout(SpellParams(), returnParamsBody(params, paramsBody));
                            toSubscribe(observable, new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                                @Override
                                public void onNext(EncryptionEntity entity) {
                                    SuccessResult result = returnEntity(entity, SuccessResult.class);
                                    if (result != null) {
                                        Log.i("退出账号接口数据信息", result.toString());
                                        SuccessEntity data = result.getData();
                                        if (data != null) {
                                            // Only a data result equal to "success" counts as
                                            // logged out; any other value shows the server's
                                            // errmsg, and a null result or null data produces no
                                            // toast at all.
                                            if ("success".equals(data.getResult())) {
                                                mvpView.showToast("退出成功");
                                                mvpView.setLogoutSuccess();
                                            } else {
                                                mvpView.showToast(result.getErrmsg());
                                            }
                                        }
                                    }
                                }
                            }, context, false, new ProgressSubscriber.NetWorkFail() {
                                @Override
                                public void onError(Throwable e) {
                                    // A network failure leaves the view logged in and asks the
                                    // user to try again.
                                    mvpView.showToast("退出失败，请重试");
                                }
                            }));

                        }

                        @Override
                        public void onCancelCallback() {

                        }
                    });
        }
        logoutDialog.show();
    }
}
