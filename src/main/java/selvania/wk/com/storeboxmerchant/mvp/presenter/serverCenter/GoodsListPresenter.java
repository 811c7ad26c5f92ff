/*
 * Drives the goods lists of one shop: the warehouse list, the on-sale list grouped by category,
 * deleting goods, and moving goods between sale and warehouse. All four methods rebuild the
 * inherited params maps, add shop_id from shared preferences and send through MovieService. The
 * view is typed as GoodsListView but cast to NotSellingView for the warehouse list and delete and
 * to GoodsInSaleView for the on-sale list, so the caller must pass a view implementing the
 * interface of the methods it uses, or the callback throws ClassCastException. shelveGoods never
 * calls the view; it shows a toast and posts EventBus events instead.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsResult;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodNotSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsInSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsRepoEvent;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsInSaleView;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsListView;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.NotSellingView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {
    private MovieService movieService;
    public GoodsListPresenter(GoodsListView mvpView, Context mContext) {
        super(mvpView,mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //商品仓库列表
    public void getGoodsNotSaleList(int page, String goodsName, int goodsStatus){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page",page);
        // goodsStatus 0 means search by name only: (1, "milk", 0) sends page, goods_name milk and
        // shop_id, while (1, "milk", 2) sends goods_status 2 and drops the name; an empty name
        // with status 0 sends no filter.
        if(0 == goodsStatus){
            if(!TextUtils.isEmpty(goodsName)){
                params.put("goods_name",goodsName);
            }
        }else{
            params.put("goods_status",goodsStatus);
        }
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getGoodsNotSaleList(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // A null result or null data gives no callback, and the network error
                        // handler below only prints, so the view is not notified in either case.
                        GoodsResult result = returnEntity(encryptionEntity,GoodsResult.class);

                        if (result != null) {
                            //正确返回
                            NotSaleGoodsEntity entity = result.getData();
                            if (entity != null) {
                                //接口回调
                                ((NotSellingView) mvpView).setGoodsList(entity);
                            }
                        }
                    }
                },context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    //出售中商品列表
    public void getGoodsInSaleList(int page, int goodsStatus){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page",page);
        // goods_status is always sent here, whatever its value, unlike the warehouse list.
        params.put("goods_status",goodsStatus);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getGoodsInSaleList(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        List<GoodsInSaleEntity.GoodsInfoBean> list = new ArrayList<>();
                        // returnLoginEntity yields a list of categories, each holding its goods in
                        // goods_info.
                        List<GoodsInSaleEntity> entities =  returnLoginEntity(encryptionEntity, GoodsInSaleEntity.class);
                        // The nested loops flatten categories into one goods list: a category A
                        // with two goods and a category B with null goods_info give a list of two
                        // items, both with className A. Null goods are skipped, and when entities
                        // is null or empty the view still gets an empty list.
                        if (entities != null && entities.size()>0){
                            for (int i = 0; i <entities.size() ; i++) {
                                if (entities.get(i).getGoods_info() !=null && entities.get(i).getGoods_info().size() >0 ){
                                    for (int j = 0; j <entities.get(i).getGoods_info().size() ; j++) {
                                        GoodsInSaleEntity.GoodsInfoBean goodsInfoBean = entities.get(i).getGoods_info().get(j);
                                        if (goodsInfoBean != null){
                                            // The category name is copied onto each goods item so
                                            // the flat list keeps its grouping.
                                            goodsInfoBean.setClassName(entities.get(i).getName());
                                            list.add(goodsInfoBean);
                                        }
                                    }
                                }
                            }
                        }

                        ((GoodsInSaleView) mvpView).setGoodsList(list);
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // Only the stack trace is printed; the view is not told of the failure.
                        e.printStackTrace();
                    }
                }));
    }

    //根据商品Id删除商品
    public void delGoods(String id){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("id",id);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.goodsDel(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // Same rule as the category delete: 200 gives true, 55001 gives false, any
                        // other errcode only toasts, and a null decoded result does nothing.
                        ErrmsgEntity result = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);

                        if(result != null){
                            //正确返回
                            if(200== result.getErrcode()){

                                ((NotSellingView) mvpView).delResult(true);
                            }else if(55001== result.getErrcode()){

                                ((NotSellingView) mvpView).delResult(false);
                            }else {
                                ToastUtil.show(context,result.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    // A network failure also reports false.
                    @Override
                    public void onError(Throwable e) {
                        ((NotSellingView) mvpView).delResult(false);
                    }
                }));
    }

    //商品上架或下架,1代表出售中 ,0代表仓库
    public void shelveGoods(String id,String status){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("id",id);
        // status is sent as a string; per the method's comment, 1 is on sale and 0 is warehouse.
        params.put("goods_status",status);
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.shelveGoods(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        ErrmsgEntity result = returnErrmsgEntity(encryptionEntity, ErrmsgEntity.class);

                        // Success here is errcode 1; any other code only toasts errmsg, and a null
                        // result does nothing.
                        if (result != null) {
                            //发送成功
                            if (1 == result.getErrcode()) {
                                // Only "0" counts as a move to the warehouse; every other value,
                                // not just "1", takes the else branch and posts GoodsRepoEvent(1).
                                // A null status throws NullPointerException here, after the
                                // request has already been sent.
                                if(status.equals("0")){
                                    Toast.makeText(context,R.string.goods_not_sale,Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new GoodsRepoEvent(0));
                                }else{
                                    Toast.makeText(context,R.string.goods_to_sale,Toast.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(new GoodsRepoEvent(1));
                                }
                                //发送EventBus
                                EventBus.getDefault().post(new GoodNotSaleEvent());
                                // Both list events are posted for either direction, since a moved
                                // item changes both the warehouse and the on-sale list.
                                EventBus.getDefault().post(new GoodsInSaleEvent());
                            } else {
                                ToastUtil.show(context, result.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    // Empty failure handler, so neither a toast nor an event follows a network
                    // error.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }


}
