/*
 * Loads a shop's on-sale goods, grouped by category, and submits the order in which the user
 * arranges them. getGoodsInSaleList removes null goods from each category's sublist before passing
 * the list to the ShopOrderGoodsSortView, and passes null for an empty list or a network failure.
 * submitSortResult serialises the arranged categories with foodList2Array into a JSON string and
 * reports the server's answer through sortResult. Both requests rebuild the inherited params maps
 * from scratch before calling the MovieService.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsSortView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 功能描述:商品管理-商品排序首页接口逻辑类
 */
public class ShopOrderGoodsSortPresenter extends BasePresenter<ShopOrderGoodsSortView> {
    /**
     * Retrofit interface created from the shared AppClient instance and used by both requests.
     */
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public ShopOrderGoodsSortPresenter(ShopOrderGoodsSortView mvpView, Context context) {
        super(mvpView, context);
    }

    /**
     * 获取得在售商品列表
     */
    public void getGoodsInSaleList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(
                movieService.getShopOrderOnLineFoods(SpellParams(),returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                // Only errcode 200 reaches the view; any other code, or a result
                                // that does not parse, leaves it without a setGoodsList call.
                                OnLineGoodsResult onLineGoodsResult = returnEntity(entity, OnLineGoodsResult.class);
                                if (onLineGoodsResult != null && onLineGoodsResult.getErrcode() == 200) {
                                    List<OnLineGoodsEntity.ListBean> beanList = onLineGoodsResult.getData().getList();
                                    if (beanList != null && beanList.size() > 0) {
                                        //处理list集合中null数据项，移除
                                        for (int i = 0; i < beanList.size(); i++) {
                                            // Null goods inside each category's sublist are
                                            // removed through the iterator, which allows removal
                                            // during the pass; categories whose sublist is null or
                                            // empty are kept as they are.
                                            if(beanList.get(i).getSublist()!=null && beanList.get(i).getSublist().size()>0){
                                                for (int m = 0; m < beanList.get(i).getSublist().size(); m++) {
                                                    Iterator<OnLineGoodsEntity.ListBean.SublistBean> iterator = beanList.get(i).getSublist().iterator();
                                                    while (iterator.hasNext()) {
                                                        OnLineGoodsEntity.ListBean.SublistBean sublistBean = iterator.next();
                                                        if (sublistBean == null) {
                                                            iterator.remove();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The same list objects, with the null goods removed, are
                                        // handed to the view.
                                        mvpView.setGoodsList(beanList);
                                    } else {
                                        // A null or empty category list is passed on as null.
                                        mvpView.setGoodsList(null);
                                    }
                                }
                            }
                        }, context, new ProgressSubscriber.NetWorkFail() {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mvpView.setGoodsList(null);
                            }
                        }));
    }

    /**
     * 提交排序结果
     */
    public void submitSortResult(List<OnLineGoodsEntity.ListBean> foodList) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // sortdata is sent as a JSON string built by foodList2Array, not as a nested map.
        params.put("sortdata", foodList2Array(foodList));
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(
                movieService.sortShopOrderFoods(SpellParams(),returnParamsBody(params,paramsBody)),
                        new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                            @Override
                            public void onNext(EncryptionEntity entity) {
                                ErrmsgEntity errmsgEntity = returnErrmsgEntity(entity, ErrmsgEntity.class);
                                if (null != errmsgEntity) {
                                    // 200 reports success and 55001 failure without a toast; other
                                    // codes only toast errmsg, and a null entity calls nothing.
                                    if (200 == errmsgEntity.getErrcode()) {
                                        mvpView.sortResult(true);
                                    } else if (55001 == errmsgEntity.getErrcode()) {
                                        mvpView.sortResult(false);
                                    } else {
                                        ToastUtil.show(context, errmsgEntity.getErrmsg());
                                    }
                                }
                            }
                        }, context, new ProgressSubscriber.NetWorkFail() {
                            @Override
                            public void onError(Throwable e) {
                                // A network failure reports the same false result as errcode
                                // 55001.
                                mvpView.sortResult(false);
                            }
                        }));
    }

    /**
     * foodList转array
     */
    private Object foodList2Array(List<OnLineGoodsEntity.ListBean> foodList) {
        // Array position carries the sort order: a category "5" holding goods "11" and "12"
        // becomes {"cat_id":"5","food_id":["11","12"]} at the same index, and the whole array is
        // returned as its string form.
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < foodList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cat_id", foodList.get(i).getCat_id());
            JSONArray jsonArray1 = new JSONArray();
            // The null check sits in the loop condition, so a category with a null sublist gets an
            // empty food_id array.
            for (int m = 0; foodList.get(i).getSublist() != null && m < foodList.get(i).getSublist().size(); m++) {
                jsonArray1.add(m, foodList.get(i).getSublist().get(m).getId());
            }
            jsonObject.put("food_id", jsonArray1);
            jsonArray.add(i, jsonObject);
        }
        return jsonArray.toString();
    }

    /**
     * Holds a category id and its list of food ids, the same two keys as each object
     * foodList2Array writes.
     */
    private class SortResult {
        String cat_id;
        List<String> food_id;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public List<String> getFood_id() {
            return food_id;
        }

        public void setFood_id(List<String> food_id) {
            this.food_id = food_id;
        }
    }
}
