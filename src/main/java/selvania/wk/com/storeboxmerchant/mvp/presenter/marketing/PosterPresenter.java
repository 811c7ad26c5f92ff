/*
 * Loads the shop's poster template list for PosterView. getPostList sends the shop id through the
 * MovieService proxy and logs the request fields and the decrypted reply. Every outcome is reduced
 * to one of two view calls: setPosterNewEntity for a non-empty list with errcode 200, and
 * setEmptyNewEntity otherwise.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PosterView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class PosterPresenter extends BasePresenter<PosterView> {

    private MovieService movieService;

    public PosterPresenter(PosterView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 海报模板列表
     */
    public void getPostList() {
        // The shared request maps from BasePresenter are cleared and reset by defaultParams(), so
        // no field from an earlier call is sent.
        params.clear();
        paramsBody.clear();
        defaultParams();
        /********************************请求参数定义*******************************************/
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        LogUtils.i("Poster", "海报模板列表请求参数--》" + params.toString());
        /********************************请求方法*******************************************/
        toSubscribe(movieService.getPostList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity entity) {
                LogUtils.i("Poster","海报模板列表返回--》"+new EncryptionUtil().decryptall(entity));
                PosterNewEntity categoryEntity = returnErrmsgEntity(entity, PosterNewEntity.class);
                if (categoryEntity != null){
                    // The empty state covers three cases: a null parsed entity, an errcode other
                    // than 200, and a 200 reply whose data is null or has no items.
                    if (categoryEntity.getErrcode() == 200){
                        if (categoryEntity.getData() != null && categoryEntity.getData().size() != 0){
                            mvpView.setPosterNewEntity(categoryEntity.getData());
                        }else {
                            mvpView.setEmptyNewEntity();
                        }
                    }else {
                        mvpView.setEmptyNewEntity();
                    }
                }else {
                    mvpView.setEmptyNewEntity();
                }
            }
        }, context,true,new ProgressSubscriber.NetWorkFail(){
            // A network failure also ends in the empty state, after a toast asking to retry later.
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");
                mvpView.setEmptyNewEntity();
            }
        }));
    }
}
