/*
 * Runs the merchant-management screen's server checks and logout. Each of the three permission
 * checks rebuilds the inherited params maps, adds a shop id, posts through MovieService and hands
 * a check status plus a web page URL to the MerchantManageView. Logout first asks for confirmation
 * in a dialog that is built once and reused. The params maps are state shared across the
 * presenter, so each request is assembled from scratch just before it is subscribed.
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
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreAssistantManagerWapEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreAssistantManagerWapResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.TreasurerStatusEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MerchantManageView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class MerchantManagePresenter extends BasePresenter<MerchantManageView> {
    private MovieService movieService;
    /**
     * Receives the same Context as the base class; storeAssistantManagerWap reads preferences
     * through it, while the other methods use the inherited context.
     */
    private Context mContext;
    /**
     * Built on the first logout call and kept, so later calls show the same dialog instead of a
     * new one.
     */
    private CommonDialog logoutDialog;

    public MerchantManagePresenter(MerchantManageView mvpView, Context context) {
        super(mvpView, context);
        mContext = context;
        movieService = AppClient.retrofit().create(MovieService.class);
    }
    /*消息提醒设置wap数据权限校验*/
    public void msgSetting() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        // The shop id comes from saved preferences under shop_id, not from a caller; whatever
        // getSaveString returns for a missing key is what gets sent.
        String shop_id = SharePreferenceUtil.getSaveString(context, "shop_id");
        params.put("shop_id", shop_id);
        Log.i("消息提醒设置权限校验数据-参数", params.toString());
        toSubscribe(movieService.msgSetting(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity hrsEntity) {
                MsgSettingWapResult entity = returnEntity(hrsEntity, MsgSettingWapResult.class);
                if (entity != null) {
                    Log.i("消息提醒设置权限校验数据", entity.toString());
                    MsgSettingWapEntity msgSettingWapEntity = entity.getData();
                    // A result that parses but carries no data object is skipped.
                    if (msgSettingWapEntity != null) {
                        // Check status and URL go to the view without being judged here, so the
                        // view decides what a given status allows.
                        mvpView.msgSettingWap(msgSettingWapEntity.getCheck_status(), msgSettingWapEntity.getWap_url());
                    }
                }
            }
        }, context, false));
    }

    /* 财务账户管理wap数据权限校验*/
    public void checkTreasurer(String shopId) {
        // Unlike msgSetting, this check sends the shopId passed in by the caller.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", shopId);
        Log.i("财务账户管理wap权限校验数据-参数", params.toString());
        toSubscribe(movieService.checkTreasure(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity hrsEntity) {
                TreasurerStatusEntity entity = returnErrmsgEntity(hrsEntity, TreasurerStatusEntity.class);
                // Three things must hold: a parsed entity, an errcode equal to the string 200 and
                // a data object; any other reply is dropped with no message to the view. After
                // that, check_status 1 opens the URL through checkTreasurer and any other value
                // shows a no-permission toast.
                if (entity != null && entity.getErrcode().equals("200") && entity.getData() != null) {
                    //0否 1是
                    if (entity.getData().getCheck_status().equals("1")) {
                        //数据权限符合
                        mvpView.checkTreasurer(entity.getData().getWap_url());
                    } else {
                        //数据权限不符合
                        mvpView.showToast("没有权限查看");
                    }
                }
            }
        }, context, false));
    }
    /* 店员管理wap数据权限校验*/
    public void storeAssistantManagerWap(String shopId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        /*普通 店铺id权限校验*/
        String shop_id = SharePreferenceUtil.getSaveString(mContext, "shop_id");
        // The shop id is read from saved preferences through mContext, the same way msgSetting
        // reads it.
        params.put("shop_id", shop_id);
        Log.i("店员管理wap权限校验数据-参数", params.toString());
        toSubscribe(movieService.storeAssistantManagerWap(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity hrsEntity) {
                // The fully decrypted reply is logged before parsing, so it appears in the log
                // even when parsing yields null.
                String decryptall = new EncryptionUtil().decryptall(hrsEntity);
                Log.i("数据json串",decryptall);
                StoreAssistantManagerWapResult entity = returnEntity(hrsEntity, StoreAssistantManagerWapResult.class);
                if (entity != null) {
                    Log.i("店员管理wap权限校验数据", entity.toString());
                    StoreAssistantManagerWapEntity assistantManagerWapEntity = entity.getData();
                    // As in msgSetting, a reply without data is skipped.
                    if (assistantManagerWapEntity != null) {
                        mvpView.checkStoreAssistantManagerWap(assistantManagerWapEntity.getCheck_status(), assistantManagerWapEntity.getWap_url());
                    }
                }
            }
        }, context, false));
    }
    /**
     * Only shows the confirmation dialog. The logout request is sent from onOkCallback, and its
     * params are built at that moment, not when logout was called.
     */
    public void logout() {
        if (null == logoutDialog) {
            // The listener captures this presenter, so the reused dialog always calls back into
            // the same instance and its params maps.
            logoutDialog = CommonDialog.createDialog(context, true, true, true, true)
                    .setTitle("提示").setMessage("确定要退出吗？").setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    params.clear();
                    paramsBody.clear();
                    defaultParams();

                    Log.i("登陆数据-参数", params.toString());
                    Observable<EncryptionEntity> observable = movieService.logout(SpellParams(), returnParamsBody(params, paramsBody));
                    toSubscribe(observable, new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                        @Override
                        public void onNext(EncryptionEntity hrsEntity) {
                            SuccessResult result = returnEntity(hrsEntity, SuccessResult.class);
                            if (result != null) {
                                Log.i("退出账号接口数据信息", result.toString());
                                SuccessEntity entity = result.getData();
                                if (entity != null) {
                                    // Success means the data's result equals success. A data
                                    // object with any other result shows the outer errmsg instead,
                                    // and a missing data object or an unparsed reply shows
                                    // nothing.
                                    if ("success".equals(entity.getResult())) {
                                        mvpView.showToast("退出成功");
                                        mvpView.setLogoutSuccess();
                                    }else{
                                        mvpView.showToast(result.getErrmsg());
                                    }
                                }
                            }
                        }
                    }, context, false, new ProgressSubscriber.NetWorkFail() {
                        @Override
                        public void onError(Throwable e) {
                            // A network failure shows a retry toast and never reaches
                            // setLogoutSuccess, so the view gets no success signal.
                            mvpView.showToast("退出失败，请重试");
                        }
                    }));
                }

                // Cancel sends no request.
                @Override
                public void onCancelCallback() {

                }
            });
        }

        // Shown on every call, whether the dialog was just built or reused.
        logoutDialog.show();
    }

}
