/*
 * Fetches one page of goods images for the current shop, filtered by a name, and hands the decoded
 * GoodsImageEntity to GoodsImgSelectView. The shared params maps are cleared, filled by
 * defaultParams, then given page, name and shop_id before the request goes through
 * MovieService.getGoodsImageList. A network failure sends null to the view instead.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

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
    private MovieService movieService;
    public GoodsImgSelectPresenter(GoodsImgSelectView mvpView,Context mContext) {
        super(mvpView,mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 功能：根据所传参数获取 商品图片列表
     * @param page
     * @param name
     */
    public void getGoodsImageList(int page,String name){
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page",page);
        // name is put as given with no emptiness check, unlike the goods-name filter in
        // GoodsListPresenter.
        params.put("name",name);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getGoodsImageList(SpellParams(),returnParamsBody(params,paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        // If decoding gives null or the data part is null, setGoodsImageList is
                        // not called at all, so the view gets no update for that reply.
                        GoodsImageResult result = returnEntity(encryptionEntity,GoodsImageResult.class);

                        if(result != null){
                            GoodsImageEntity goodsImageEntity = result.getData();
                            if(goodsImageEntity != null){
                                mvpView.setGoodsImageList(goodsImageEntity);
                            }
                        }
                    }
                },context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // Null here marks a failed load, so the view's setGoodsImageList must
                        // handle null.
                        mvpView.setGoodsImageList(null);
                        e.printStackTrace();
                    }
                }));
    }
}
