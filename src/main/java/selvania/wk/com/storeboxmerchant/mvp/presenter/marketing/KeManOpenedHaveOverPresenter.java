/*
 * Loads the details of an opened KeMan service and pushes them to the view. getDetails rebuilds
 * the shared request maps and optionally scopes the request to the stored shop. It maps each
 * outcome handled here to one of two view calls: updateUI with the data on errcode 200, or
 * haveNoData with either the server's errmsg or a network-error text.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManOpenedResault;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManOpenedHaveOveredView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class KeManOpenedHaveOverPresenter extends BasePresenter<KeManOpenedHaveOveredView> {
    private MovieService movieService;

    public KeManOpenedHaveOverPresenter(KeManOpenedHaveOveredView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getDetails( boolean isAgent){
        params.clear();
        paramsBody.clear();
        defaultParams();
        // shop_id is sent only in agent mode; otherwise the request carries only the entries that
        // defaultParams adds.
        if (isAgent){
            params.put("shop_id",SharePreferenceUtil.getSaveString(context,"shop_id"));
        }
        toSubscribe(movieService.getOpenedDetails(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        KeManOpenedResault entity = returnEntity(encryptionEntity, KeManOpenedResault.class);
                        // When the body decodes to null, neither view method is called, so the
                        // screen keeps its previous state.
                        if (entity != null){
                            if (entity.getErrcode() == 200){
                                mvpView.updateUI(entity.getData());
                            } else {
                                mvpView.haveNoData(entity.getErrmsg());
                            }
                        }
                    }
                }, context, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Network failures reuse haveNoData, so the view has one empty-state path
                        // for both server and transport errors.
                        mvpView.haveNoData("网络错误");
                    }
                }));
    }
}
