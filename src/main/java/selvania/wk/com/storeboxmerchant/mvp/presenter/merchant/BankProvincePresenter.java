/*
 * Requests the city list for the bank-card location picker with only the default parameters; the
 * reply handler is empty, so the result is not passed to any view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * Description:银行卡所在省市区
 */
public class BankProvincePresenter extends BasePresenter {
    private MovieService movieService;

    public BankProvincePresenter(BaseAppView mvpView, Context mContext){
        super(mvpView,mContext);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * 请求城市列表，返回结果不做处理
     */
    public void getBankList(){
        // Clearing both shared maps before defaultParams() keeps fields from an earlier request
        // out of this one.
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Only the reply is discarded; the request is still sent and subscribed to through
        // toSubscribe.
        toSubscribe(movieService.getCityList(SpellParams(),returnParamsBody(params,paramsBody)),new ProgressSubscriber(new SubscriberOnNextListener<EncryptionEntity>(){
            @Override
            public void onNext(EncryptionEntity result) {


            }
        },context));
    }
}
