/*
 * Fetches the delivery rider's location for one order and passes it to a RiderLocationView. Unlike
 * the other presenters in this package, its service is built from AppClient.retrofit() inside the
 * constructor. getRiderLocation rebuilds the shared params maps, adds shop_id and order_id, and on
 * errcode 200 passes the result's data to setRiderInfo.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.RiderLocResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.RiderLocationView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 订单配送员位置
 */
public class RiderLocationPresenter extends BasePresenter<RiderLocationView> {
    private final String TAG = "RiderLocationPresenter";
    private MovieService movieService;
    public RiderLocationPresenter(RiderLocationView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);

    }
    /**
     * 获取配送员地址
     */
    public void getRiderLocation(String order_id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        params.put("order_id", order_id);

        toSubscribe(movieService.getCarrierLocation(SpellParams(),
                returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity response) {
                RiderLocResult result = returnEntity(response, RiderLocResult.class);
                if (result != null) {
                    // Any other code shows the server's errmsg; a null result from returnEntity
                    // leads to no view call at all.
                    if(result.getErrcode()==200) {
                        mvpView.setRiderInfo(result.getData());
                    } else {
                        mvpView.showToast(result.getErrmsg());
                    }
                }
            }
        }, context));
    }
}
