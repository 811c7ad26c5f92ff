/*
 * Loads one in-store order's details for the order detail view and merges the order's grouped food
 * lists into a single list. getShopOrderInfo builds the request in the inherited params maps. It
 * reports the decoded entity through setOrderInfo, or null on failure. getFoodList is a helper
 * that does no network work and only combines lists.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderDetailEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderDetailResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderDetailView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ShopOrderDetailPresenter extends BasePresenter<ShopOrderDetailView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public ShopOrderDetailPresenter(ShopOrderDetailView mvpView, Context context) {
        super(mvpView, context);
    }

    public void getShopOrderInfo(String instoreOrderId, String openId) {
        // Besides the order id and openid, origin is fixed at 2 for every call, and the shop id
        // comes from saved preferences.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("instore_order_id", instoreOrderId);
        params.put("openid", openId);
        params.put("origin", 2);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.newShopFansDetails(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ShopOrderDetailResult result = returnEntity(encryptionEntity, ShopOrderDetailResult.class);
                // There are three outcomes. If data is present it goes to setOrderInfo. A result
                // without data shows the server's errmsg as a toast and never calls setOrderInfo.
                // An undecodable reply or a network error passes null.
                if (result != null) {
                    ShopOrderDetailEntity entity = result.getData();
                    if (entity != null) {
                        mvpView.setOrderInfo(entity);
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }
                } else {
                    mvpView.setOrderInfo(null);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setOrderInfo(null);
            }
        }));
    }

    /**
     * 将分组的商品合并为一个列表
     *
     * @param foodLists
     * @return
     */
    public List<ShopOrderDetailEntity.FoodListBean> getFoodList(List<List<ShopOrderDetailEntity.FoodListBean>> foodLists) {
        // Concatenates the groups in order, so [[a, b], [], [c]] gives [a, b, c]. An empty outer
        // list gives an empty list, while a null outer list or a null group throws
        // NullPointerException.
        List<ShopOrderDetailEntity.FoodListBean> goodsList = new ArrayList<>();
        for (int i = 0; i < foodLists.size(); i++) {
            goodsList.addAll(foodLists.get(i));
        }
        return goodsList;
    }
}
