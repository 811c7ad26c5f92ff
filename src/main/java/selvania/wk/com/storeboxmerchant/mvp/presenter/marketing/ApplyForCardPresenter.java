/*
 * Sends the member card opening request and reports the result. openCard clears the shared params
 * and adds only what defaultParams supplies. In onNext the server message is shown as a toast in
 * both outcomes, and openSuccess is also called on the view when errcode is 200. A network failure
 * goes to the NetWorkFail callback, which shows a fixed retry message instead.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ApplyForCardView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 会员开卡实现
 */
public class ApplyForCardPresenter extends BasePresenter<ApplyForCardView> {

    private MovieService movieService;

    public ApplyForCardPresenter(ApplyForCardView view, Context context) {
        super(view, context);

        movieService = AppClient.retrofit().create(MovieService.class);

    }

    public void openCard() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Unlike the other requests here, no shop id or other field is added, so the body carries
        // only the default parameters.
        toSubscribe(movieService.openCard(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {

                    @Override
                    public void onNext(EncryptionEntity object) {

                        ErrmsgEntity entity = returnErrmsgEntity(object, ErrmsgEntity.class);

                        if (200 == entity.getErrcode()) {
                            ToastUtil.show(context, entity.getErrmsg().toString());
                            mvpView.openSuccess();
                        } else {
                            ToastUtil.show(context, entity.getErrmsg().toString());
                        }

                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // Reached on network failure rather than on a server error code, so the
                        // fixed message is shown and openSuccess is never called.
                        mvpView.showToast("网络异常，稍后请重试");
                    }
                }));
    }

}
