/*
 * Fetches one page of the shake list for the saved shop and hands it to ShakeListView.
 * getShakeList clears and rebuilds the params and paramsBody maps inherited from BasePresenter,
 * sends the page number and shop_id through MovieService, and parses the reply with returnEntity.
 * Both a null parse and a failed request call setShakeList with null, so the view has to accept
 * null as the list value.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ShakeListView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ShakeListPresenter  extends BasePresenter<ShakeListView>{
    /**
     * Retrofit proxy created in the constructor from AppClient.retrofit() and used by
     * getShakeList.
     */
    private MovieService movieService;
    public ShakeListPresenter(ShakeListView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);

    }
    public void  getShakeList(int page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("page", page);
        // shop_id comes from shared preferences, so the list always belongs to the shop saved
        // there.
        params.put("shop_id", SharePreferenceUtil.getSaveString(context,"shop_id"));
        toSubscribe(movieService.getShakeList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // Any parsed result passes its data straight to the view, whatever its errcode,
                // and that data may itself be null.
                ShakeResult shakeResult=returnEntity(encryptionEntity,ShakeResult.class);
                if (null != shakeResult) {
                    mvpView.setShakeList(shakeResult.getData());
                } else {
                    mvpView.setShakeList(null);
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.setShakeList(null);
            }
        }));
    }
}
