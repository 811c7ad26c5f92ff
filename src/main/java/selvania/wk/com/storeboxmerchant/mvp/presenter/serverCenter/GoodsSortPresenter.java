/*
 * Loads the shop's goods, grouped by category, for a sort screen and sends the reordered result
 * back. getGoodsInSaleList fetches one page for a goods status, strips null goods from each
 * category and hands the list to the view. submitSortResult flattens the edited list into two
 * strings: one for category order and one for goods order within each category. Both calls reuse
 * the inherited params and paramsBody, so each clears them and reapplies defaultParams before
 * adding its own keys. Both read shop_id from shared preferences.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsSortView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GoodsSortPresenter extends BasePresenter<GoodsSortView> {
    /**
     * Retrofit service, created once in the constructor and used by both requests.
     */
    private MovieService movieService;
    public GoodsSortPresenter(GoodsSortView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


    // 获取正在出售商品列表
    public void getGoodsInSaleList(int txt, int v){
        // Clearing first keeps keys from an earlier call, such as str_cat_sort from
        // submitSortResult, out of this request.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page",txt);
        params.put("goods_status",v);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        toSubscribe(movieService.getGoodsInSaleList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity baseEntity) {
                // Only a non-empty list reaches the view. An empty or unparsed list and a network
                // error both give setGoodsList(null), so the view cannot tell them apart.
                List<GoodsInSaleEntity> list = returnLoginEntity(baseEntity, GoodsInSaleEntity.class);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getGoods_info() != null && list.get(i).getGoods_info().size() > 0) {
                            for (int j = 0; j < list.get(i).getGoods_info().size(); j++) {
                                // 用迭代器移除商品列表中的空项
                                Iterator iter = list.get(i).getGoods_info().iterator();
                                while (iter.hasNext()) {
                                    GoodsInSaleEntity.GoodsInfoBean s = (GoodsInSaleEntity.GoodsInfoBean) iter.next();
                                    if (s == null)
                                        iter.remove();
                                }
                            }
                        }
                    }
                    mvpView.setGoodsList(list);
                } else {
                    mvpView.setGoodsList(null);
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

    //提交商品重排序结果
    public void submitSortResult(List<GoodsInSaleEntity> list){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Both strings walk the same list in the same order, so the n-th category in str_cat_sort
        // matches the n-th block in str_goods_ids.
        params.put("str_cat_sort", getSortClaIds(list));
        params.put("str_goods_ids", getSortGoodsIds(list));
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.sortGoods(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity baseEntity) {
                // Errcode 200 reports success and 55001 reports failure. Any other code only shows
                // its errmsg as a toast and never calls sortResult, and a null entity does nothing
                // at all.
                ErrmsgEntity errmsgEntity = returnErrmsgEntity(baseEntity, ErrmsgEntity.class);
                if (errmsgEntity != null) {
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
                // A network error is reported to the view as a failed sort, the same as errcode
                // 55001.
                mvpView.sortResult(false);
            }
        }));

    }

    /**
     * Builds "catId:position," for each category, with 1-based positions taken from list order.
     * For example, categories 5 then 7 give "5:1,7:2,". The trailing comma is kept, and an empty
     * list gives an empty string.
     */
    private String getSortClaIds(List<GoodsInSaleEntity> list){
        String sortClaIds = "";
        for(int i=0;i<list.size();i++){
            sortClaIds+=list.get(i).getCat_id()+":"+ (i+1)+",";
        }
        return sortClaIds;
    }

    /**
     * Builds "catId:#id#id#," for each category, e.g. category 5 with goods 11 and 12 gives
     * "5:#11#12#,". Goods order follows list order. A category whose goods_info is null is
     * written like an empty one, e.g. "5:#,".
     */
    private String getSortGoodsIds(List<GoodsInSaleEntity> list){

        String sortGoodsIds = "";
        for(int i=0;i<list.size();i++){
            sortGoodsIds+=list.get(i).getCat_id()+":"+"#";
            String sortGoodsId = "";
            for(int j=0;list.get(i).getGoods_info()!=null && j<list.get(i).getGoods_info().size();j++){
                sortGoodsId+=list.get(i).getGoods_info().get(j).getId()+"#";
            }
            sortGoodsIds=sortGoodsIds+sortGoodsId+",";
        }
        return sortGoodsIds;
    }

}
