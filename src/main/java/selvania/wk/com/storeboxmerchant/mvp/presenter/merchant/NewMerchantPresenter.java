/*
 * Fills the merchant home screen and checks for app updates. The constructor reads the cached shop
 * name, merchant name, avatar and group from preferences and passes them to the view.
 * detectionversion() chains two requests: a version check, then a store info fetch. Each request
 * clears and rebuilds the inherited params and paramsBody, so no keys carry over from the previous
 * call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.UpdateAppEntity;
import selvania.wk.com.storeboxmerchant.entity.UpdateAppResult;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.NewMerchantView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class NewMerchantPresenter extends BasePresenter<NewMerchantView> {
    private MovieService movieService;
    private SPUtils spNewVersion;

    public NewMerchantPresenter(NewMerchantView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
        // Runs inside the constructor, so the view must already accept setShopInfo while this
        // presenter is still being built.
        initData();
    }
    public void initData(){
        String store_name=SharePreferenceUtil.getSaveString(context,"shopname");
        String head_image=SharePreferenceUtil.getSaveString(context,"head_image");
        String merchantName=SharePreferenceUtil.getString(context,"merchant_name");
        String groupId=SharePreferenceUtil.getString(context,"group_id");
        SharePreferenceUtil.getSaveString(context,"show_swap_shop");
        // 分组 2、3 不显示切店，其余显示
        boolean storeSwitch=true;
        // Any group other than "2" or "3", including a missing one, leaves storeSwitch true; e.g.
        // groupId "3" gives false and "5" gives true.
        if("1".equals(groupId)){
            storeSwitch=true;
        }else if("2".equals(groupId)||"3".equals(groupId)){
            storeSwitch=false;
        }
        mvpView.setShopInfo(store_name,merchantName,head_image,storeSwitch);
    }

    /**
     * 检测版本是否升级
     */
    public void detectionversion() {
        params.clear();
        paramsBody.clear();
        // Clearing both maps before defaultParams() keeps keys from an earlier request on this
        // presenter out of this one.
        defaultParams();
        toSubscribe(movieService.updateApp(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                UpdateAppResult result = returnEntity(entity,UpdateAppResult.class);
                if (result != null) {
                    UpdateAppEntity resultENtity = result.getData();
                    if (resultENtity != null) {
                        saveUpdateInfo(resultENtity);
                    }
                }
                // Runs whether or not the reply carried data, so the store info request always
                // follows a completed version check.
                getStoreInfo();
            }
        }, context, false, new ProgressSubscriber.NetWorkFail(){
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed version check still goes on to load store info, so the screen is filled
                // either way.
                getStoreInfo();
            }
        }));
    }

    /**
     * 缓存版本更新的信息
     * @param updateAppEntity
     */
    private void saveUpdateInfo(UpdateAppEntity updateAppEntity){
        // The "new_version_info" store is opened on the first saved result and reused after that.
        if(spNewVersion==null){
            spNewVersion=new SPUtils("new_version_info",context);
        }
        // The status goes to both preference stores. Only status "1" also records the version,
        // download URL and force flag, so for other statuses any earlier values under those keys
        // stay as they were.
        SharePreferenceUtil.putString(context,"newVersionStatus",updateAppEntity.getNew_version_status());
        spNewVersion.put("newVersionStatus",updateAppEntity.getNew_version_status());
        if("1".equals(updateAppEntity.getNew_version_status())){
            spNewVersion.put("app_latest_version",updateAppEntity.getApp_latest_version());
            spNewVersion.put("newVersionUrl",updateAppEntity.getApp_download_url());
            spNewVersion.put("isForceUpdate",updateAppEntity.getIs_force_update());
        }
        // Called for every saved result, whatever its status.
        mvpView.setVersionStatus();
    }

    /**
     * 获取门店信息
     */
    public void getStoreInfo() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The shop id is read from preferences on each call, not kept in the presenter.
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        LogUtils.i("Shang","获取门店信息请求->"+params.toString());
        toSubscribe(movieService.getStoreInfo(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                // The response is decrypted here only for the log; parsing below works on the
                // original entity.
                Log.i("Shang", "获取门店信息返回参数->" +new EncryptionUtil().decryptall(entity));
                StoreInfoEntity storeInfoEntity = returnErrmsgEntity(entity, StoreInfoEntity.class);
                // A null parse result calls no view method. A parsed reply whose errcode is not
                // 200 sends null, the same as a network error.
                if (storeInfoEntity != null) {
                    if(storeInfoEntity.getErrcode()==200){
                        mvpView.setStoreInfo(storeInfoEntity.getData());
                    }else{
                        mvpView.setStoreInfo(null);
                    }
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mvpView.setStoreInfo(null);
            }
        }));
    }

}
