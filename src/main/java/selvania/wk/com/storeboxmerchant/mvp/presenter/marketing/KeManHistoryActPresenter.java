/*
 * Loads the shop list and the past activities for the history screen. Each request clears the
 * presenter's shared params maps, calls defaultParams, adds its own keys and hands the parsed list
 * straight to the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManHistoryActEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManHistoryActView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * 描述:   可蛮历史活动
 */

public class KeManHistoryActPresenter extends BasePresenter<KeManHistoryActView> {

    /**
     * Retrofit-generated client created once in the constructor and used by both requests.
     */
    private MovieService movieService;

    public KeManHistoryActPresenter(KeManHistoryActView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }
    /**
     * 获取店铺
     */
    public void getKemanStore() {
        // Same shop-list request as in KeManActSetPresenter; the parsed list goes straight to
        // setStoreList.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.shopList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                List<StoreMessageEntity> smsList =   returnLoginEntity(encryptionEntity,StoreMessageEntity.class);

                mvpView.setStoreList(smsList);

            }
        }, context, true));
    }

    public void getKemanHistory(String shopId) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // shop_id is added only for a non-empty value; null or "" sends the request without that
        // key.
        if(!TextUtils.isEmpty(shopId)){
            params.put("shop_id", shopId);
        }

        toSubscribe(movieService.getKemanHistoryAct(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // returnLoginEntity parses the reply into a list of KeManHistoryActEntity, which
                // passes to setHistoryData without checks.
                List<KeManHistoryActEntity>  keManHistoryActEntity = returnLoginEntity(encryptionEntity, KeManHistoryActEntity.class);
                mvpView.setHistoryData(keManHistoryActEntity);
            }
        }, context, true));
    }

}
