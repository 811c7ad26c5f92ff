/*
 * Fetches one page of the shop's goods image folders, optionally filtered by name, and hands the
 * decoded result to the image-select view. The request is built in the inherited params maps and
 * sent through the MovieService Retrofit client. A ProgressSubscriber receives the reply, and both
 * its success and its failure callbacks report back through setGoodsImageList.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsImgSelectView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class GoodsImgSelectPresenter extends BasePresenter<GoodsImgSelectView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    public GoodsImgSelectPresenter(GoodsImgSelectView mvpView, Context context) {
        super(mvpView, context);
    }


    /**
     * 请求后台获商品文件夹，支持提供文件夹名称查询
     * @param page
     * @param name
     */
    public void getGoodsImageList(int page,String name){
        // Both inherited maps are cleared before defaultParams() so that keys left by an earlier
        // request on this presenter are not sent again with this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page",page);
        params.put("name",name);
        // The shop id is read from saved preferences on each call, so a request always carries the
        // shop stored at that moment.
        params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getGoodsImageList(SpellParams(),returnParamsBody(params,paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                GoodsImageResult entity=returnEntity(encryptionEntity,GoodsImageResult.class);
                // The view is called only when both the decoded wrapper and its data are non-null.
                // Otherwise the success path makes no callback, while the error path passes null.
                if (entity!=null){
                  GoodsImageEntity goodsImageEntity=entity.getData();
                  if (goodsImageEntity!=null){
                    mvpView.setGoodsImageList(goodsImageEntity);
                  }
                }
            }
        },context,new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
               mvpView.setGoodsImageList(null);
                e.printStackTrace();
            }
        }));
    }
}
