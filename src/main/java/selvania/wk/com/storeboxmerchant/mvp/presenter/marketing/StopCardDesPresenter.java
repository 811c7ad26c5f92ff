/*
 * Loads the details of one stored-value card by its card_id and passes them to a StopCardDesView.
 * A reply with errcode 200 gives its data to setCardDesEntity. Any other non-null reply shows its
 * errmsg, and a network failure shows a fixed retry message, both through the view's showToast.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.CardDesResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StopCardDesView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class StopCardDesPresenter extends BasePresenter<StopCardDesView> {

    private MovieService movieService;

    public StopCardDesPresenter(StopCardDesView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void cardDetail(String card_id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Only card_id is added to the defaults; no shop_id is sent with this request.
        params.put("card_id", card_id);
        LogUtils.i("Shang", "储值卡详情请求参数-》" + params.toString());
        toSubscribe(movieService.cardDetail(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity t) {
                // Logs the fully decrypted reply before it is parsed.
                Log.i("Shang", "储值卡详情返回-》" + new EncryptionUtil().decryptall(t));
                CardDesResult result = returnEntity(t, CardDesResult.class);
                // A null result gets no feedback at all.
                if (result != null && 200 == result.getErrcode()) {
                    mvpView.setCardDesEntity(result.getData());
                } else if (result != null) {
                    mvpView.showToast(result.getErrmsg());
                }
            }
        }, context, true, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.showToast("网络异常，稍后请重试");

            }
        }));
    }
}
