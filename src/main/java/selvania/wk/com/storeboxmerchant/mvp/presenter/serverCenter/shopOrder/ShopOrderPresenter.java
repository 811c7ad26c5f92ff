/*
 * Loads the shop's order-taking status and switches it on or off on the server, reporting results
 * to a ShopOrderView. Each method rebuilds the inherited params and paramsBody maps from defaults
 * plus the stored shop_id, then passes the service call to toSubscribe wrapped in a
 * ProgressSubscriber. Results arrive later, in onNext or in the NetWorkFail onError callback.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.shopOrder.ShopOrderIndexEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ShopOrderPresenter extends BasePresenter<ShopOrderView> {

    /**
     * Retrofit proxy created once in the constructor and reused by both requests.
     */
    private MovieService movieService;

    public ShopOrderPresenter(ShopOrderView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getShopOderInfo(){
        // params and paramsBody are inherited and shared by every request this presenter makes, so
        // they are emptied first to keep keys from an earlier call out of this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // shop_id is read from shared preferences on each call, so the request follows whichever
        // shop is currently stored.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getShopOrderIndex(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ShopOrderIndexEntity shopOrderIndexEntity = returnErrmsgEntity(encryptionEntity,ShopOrderIndexEntity.class);
                if(shopOrderIndexEntity != null){
                    // Only errcode 200 updates the view with data; any other code shows errmsg as
                    // a toast and leaves the displayed info unchanged.
                    if(shopOrderIndexEntity.getErrcode() == 200){
                        mvpView.setShopOrderInfo(shopOrderIndexEntity.getData());
                    }else{
                        mvpView.showToast(shopOrderIndexEntity.getErrmsg());
                    }
                }else{
                    // A null parsed entity is reported as null data, the same as the network
                    // failure below.
                    mvpView.setShopOrderInfo(null);
                }
            }
        },context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setShopOrderInfo(null);
            }
        }));
    }

    public void switchShopOrder(final boolean state){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // true is sent as 1 and false as 2, so turning order-taking on sends switch_status=1.
        params.put("switch_status", state?1:2);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.switchShopOrder(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity errmsgEntity = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);
                // When the entity is null neither branch runs, so the view gets no shopOrderSwitch
                // call for that response.
                if(errmsgEntity != null){
                    if (errmsgEntity.getErrcode() == 200) {
                        // The view gets the success flag, the state that was requested and the
                        // server message; on failure the state passed is still the requested one.
                        mvpView.shopOrderSwitch(true,state,errmsgEntity.getErrmsg());
                    } else {
                        mvpView.shopOrderSwitch(false,state,errmsgEntity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network error reports failure with a null message, so the view must handle a
                // missing text.
                mvpView.shopOrderSwitch(false,state,null);
            }
        }));
    }
}
