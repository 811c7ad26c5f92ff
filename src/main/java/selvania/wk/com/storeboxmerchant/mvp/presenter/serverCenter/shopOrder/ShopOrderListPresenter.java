/*
 * Fetches one page of the shop's orders for the ShopOrderListView, filtered by order type and, for
 * type 2, by a time range. The two-argument overload forwards null times to the full version,
 * which puts the times into the request only when orderType is 2. Results reach setOrderList only
 * when data is present, and a network failure sends null.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 功能描述:点餐订单表接口逻辑类
 */
public class ShopOrderListPresenter extends BasePresenter<ShopOrderListView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public ShopOrderListPresenter(ShopOrderListView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 获取商家服务订单列表
     */
    public void getShopOrderList(int page,int orderType) {
        // The null times are never sent unless orderType is 2.
        getShopOrderList(page, orderType, null, null);
    }

    public void getShopOrderList(int page,int orderType,String beginTime,String stopTime) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page", page);
        params.put("order_type", orderType);
        // time_begin and time_end are sent only for order_type 2; for other types beginTime and
        // stopTime are not used.
        if(orderType==2){
            params.put("time_begin", beginTime);
            params.put("time_end", stopTime);
        }
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(
                movieService.getShopOrderList(SpellParams(),returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                ShopOrderListResult shopOrderListResult =
                                        returnEntity(entity,ShopOrderListResult.class);
                                // A null result or null data leaves the view untouched, unlike a
                                // network failure, which passes null.
                                if (null != shopOrderListResult && shopOrderListResult.getData() != null) {
                                    mvpView.setOrderList(shopOrderListResult.getData());
                                }
                            }
                        }, context, true,new ProgressSubscriber.NetWorkFail() {
                            @Override
                            public void onError(Throwable e) {
                                mvpView.setOrderList(null);
                            }
                        }));
    }

}
