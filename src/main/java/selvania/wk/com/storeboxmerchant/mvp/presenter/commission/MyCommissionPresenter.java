/*
 * Loads the commission summary and then always chains a request for the first page of earning
 * tips, so one call to commissionList fills both parts of the view. Both requests reuse the
 * inherited params and paramsBody maps, which are cleared and refilled with defaultParams before
 * each request. The tips request starts only from the summary's onNext, so the two requests never
 * overlap on the shared maps. The summary passes true to ProgressSubscriber and the tips request
 * passes false.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.commission;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.HomeNewEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.MyCommissionView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

/**
 * 佣金 Tab：佣金概况，之后加载赚钱秘籍第一页
 */
public class MyCommissionPresenter extends BasePresenter<MyCommissionView> {

    private MovieService movieService;

    public MyCommissionPresenter(MyCommissionView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void commissionList() {
        // The maps are shared by every request from this presenter, so clearing them drops keys
        // left from an earlier call, such as page.
        params.clear();
        paramsBody.clear();
        defaultParams();
        toSubscribe(movieService.commissionList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                MyCommissionResult result = returnEntity(encryptionEntity, MyCommissionResult.class);
                // errcode is compared as an int here. A bad code or missing data skips
                // setMyCommissionEntity, and the view keeps whatever it showed before.
                if (result != null && result.getErrcode() == 200 && result.getData() != null) {
                    mvpView.setMyCommissionEntity(result.getData());
                }
                // This runs even when the summary result is unusable, so the tips still load.
                // After a network error only the toast appears and the tips are not requested.
                getEarnMethod();
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");
            }
        }));
    }

    /**
     * 赚钱秘籍第一页
     */
    private void getEarnMethod() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The page is always 1, so later pages are never requested from this presenter.
        params.put("page", 1);
        toSubscribe(movieService.getEarnMethod(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                HomeNewEntity entity = returnErrmsgEntity(encryptionEntity, HomeNewEntity.class);
                // A null or empty list is treated the same as a failed response, and both lead to
                // emptyListData.
                if (entity != null && entity.getErrcode() == 200 && entity.getData() != null
                        && entity.getData().getList() != null && !entity.getData().getList().isEmpty()) {
                    mvpView.setHomeNewEntity(entity.getData());
                } else {
                    mvpView.emptyListData();
                }
            }
        }, context, false));
    }
}
