/*
 * Drives the shop's ordering goods screens. It fetches goods not on sale and goods on sale,
 * deletes goods, puts them on or off sale, and marks them sold out. Every request resets the
 * inherited params maps, adds shop_id from saved preferences, and posts through MovieService with
 * a ProgressSubscriber. The stored view is cast to ShopOrderNotSellingView or
 * ShopOrderGoodsInSaleView depending on the method, so each method needs a view that implements
 * the matching interface. Status changes are not sent to the view; they are posted on the default
 * EventBus as ShopOrderRepoEvent, ShopOrderNotSaleEvent and ShopOrderInSaleEvent.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.NotOnGoodsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.NotOnGoodsResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsResult;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderInSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderNotSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderRepoEvent;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsInSaleView;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsListView;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderNotSellingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ShopGoodsListPresenter extends BasePresenter<ShopOrderGoodsListView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public ShopGoodsListPresenter(ShopOrderGoodsListView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 请求未上架商品列表
     * @param page
     * @param goodsName
     */
    public void getGoodsNotSaleList(int page ,String goodsName){
        // Clearing both maps first keeps food_id or search from an earlier call out of this
        // request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page",page);
        // search is added only for a non-empty name, so null and an empty string both request the
        // unfiltered page.
        if (!TextUtils.isEmpty(goodsName)){
            params.put("search",goodsName);
        }
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getShopOrderNotOnFoods(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // The list reaches the view only when both result and data decode non-null.
                NotOnGoodsResult result=returnEntity(encryptionEntity,NotOnGoodsResult.class);
                  if (result!=null){
                     NotOnGoodsEntity goodsEntity=result.getData();
                      // This cast requires the view to implement ShopOrderNotSellingView;
                      // otherwise it throws ClassCastException here.
                      if (goodsEntity!=null){
                          ((ShopOrderNotSellingView) mvpView).setGoodsList(goodsEntity);
                      }
                  }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A failure is only logged, so the view keeps whatever page it already shows.
                e.printStackTrace();
            }
        }));
    }

    /**
     * 请求在售商品列表
     */
    public void getGoodsInSaleList(){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getShopOrderOnLineFoods(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // The reply groups goods by category. This walk flattens them into one list and
                // copies each category's cat_name onto its goods through setClassName. For
                // example, category A with sublist [x, null, y] and category B with a null sublist
                // give [x, y], both tagged A.
                OnLineGoodsResult result = returnEntity(encryptionEntity, OnLineGoodsResult.class);
                // The list starts empty, so when no category has goods the view still receives an
                // empty list rather than null.
                List<OnLineGoodsEntity.ListBean.SublistBean> list =new ArrayList<>();//未分类的数据
                OnLineGoodsEntity onLineGoodsEntity = result.getData();
                List<OnLineGoodsEntity.ListBean> entities =onLineGoodsEntity.getList();
                if (entities != null && entities.size() > 0) {
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).getSublist()!=null&&entities.get(i).getSublist().size()> 0) {
                            for (int c = 0; c < entities.get(i).getSublist().size(); c++) {
                                OnLineGoodsEntity.ListBean.SublistBean goodsInSaleEntity = entities.get(i).getSublist().get(c);
                                // Null entries inside a sublist are skipped rather than added to
                                // the list.
                                if (goodsInSaleEntity!=null){
                                    goodsInSaleEntity.setClassName(entities.get(i).getCat_name());//分类名称
                                    list.add(goodsInSaleEntity);
                                }
                            }
                        }
                    }
                }
                ((ShopOrderGoodsInSaleView) mvpView).setGoodsList(list);
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // As with the not-on-sale list, a failure is only logged and no setGoodsList call
                // follows.
                e.printStackTrace();
            }
        }));
    }

    /**
     * 删除商品
     * @param goodsId
     */
    public void delGoods(String goodsId){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("food_id",goodsId);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.delShopOrderFood(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // As with category delete, only codes 200 and 55001 reach delResult, here through
                // the ShopOrderNotSellingView cast. Other codes show errmsg in a toast.
                ErrmsgEntity entity=returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                if (entity!=null){
                    if (200==entity.getErrcode()){//成功
                        ((ShopOrderNotSellingView) mvpView).delResult(true);
                    } else if (55001==entity.getErrcode()){
                        ((ShopOrderNotSellingView) mvpView).delResult(false);
                    } else {
                        ToastUtil.show(context,entity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // On a network failure the user sees a fixed toast, and then delResult(false) is
                // delivered.
                mvpView.showToast("删除失败");
                ((ShopOrderNotSellingView) mvpView).delResult(false);
            }
        }));
    }

    /**
     * 商品上架
     * @param goodsId
     */
    public void onLineGoods(String goodsId){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("food_id",goodsId);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.onLineShopOrderFoods(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity entity=returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                if (entity!=null){
                    if (200==entity.getErrcode()){//成功
                        // On success a toast confirms the change and three events are posted for
                        // EventBus subscribers. This on-sale path passes 0 to ShopOrderRepoEvent,
                        // while the off-sale path passes 1.
                        Toast.makeText(context,R.string.goods_to_sale,Toast.LENGTH_SHORT).show();
                        //更新仓库数据
                        EventBus.getDefault().post(new ShopOrderRepoEvent(0));
                        EventBus.getDefault().post(new ShopOrderNotSaleEvent());
                        EventBus.getDefault().post(new ShopOrderInSaleEvent());
                    } else {
                        ToastUtil.show(context,entity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            // A network failure here produces no view call and no toast from this presenter.
            @Override
            public void onError(Throwable e) {}
        }));
    }

    /**
     * 商品下架
     * @param goodsId
     */
    public void outLineGoods(String goodsId){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("food_id",goodsId);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.outLineShopOrderFoods(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity entity=returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                if (entity!=null){
                    if (200==entity.getErrcode()){//成功
                        // Mirrors onLineGoods with the off-sale toast and ShopOrderRepoEvent(1),
                        // followed by the same two list events.
                        Toast.makeText(context,R.string.goods_not_sale,Toast.LENGTH_SHORT).show();
                        //更新仓库数据
                        EventBus.getDefault().post(new ShopOrderRepoEvent(1));
                        EventBus.getDefault().post(new ShopOrderNotSaleEvent());
                        EventBus.getDefault().post(new ShopOrderInSaleEvent());
                    } else {
                        ToastUtil.show(context,entity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            // As in onLineGoods, a network failure produces no view call and no toast from this
            // presenter.
            @Override
            public void onError(Throwable e) {}
        }));
    }

    /**
     * 标记售完
     * @param goodsId
     */
    public void setFoodsSoldOut(String goodsId){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("food_id",goodsId);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.setFoodsSoldOut(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ErrmsgEntity entity=returnErrmsgEntity(encryptionEntity,ErrmsgEntity.class);
                if (entity!=null){
                    if (200==entity.getErrcode()){//成功
                        // Unlike the on-sale and off-sale paths, only ShopOrderInSaleEvent is
                        // posted, so no stock or not-on-sale event follows a sold-out mark.
                        Toast.makeText(context,R.string.goods_sold_out,Toast.LENGTH_SHORT).show();
                        //更新仓库数据
                        EventBus.getDefault().post(new ShopOrderInSaleEvent());
                    } else {
                        ToastUtil.show(context,entity.getErrmsg());
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {}
        }));
    }
}
