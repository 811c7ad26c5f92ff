/*
 * Loads the return-money details of one activity for a shop, sorted by orderby, and hands them to
 * KeManBackMoneyView through the MovieService request pattern shared with the other marketing
 * presenters.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManReturnResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManBackMoneyView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class KeManBackMoneyPresenter extends BasePresenter<KeManBackMoneyView> {
    private MovieService movieService;

    public KeManBackMoneyPresenter(KeManBackMoneyView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Sends the activity id under "kemm_merchant_activity_id", together with orderby and shop_id,
     * after clearing the shared maps and calling defaultParams.
     */
    public void getBackMoneyInfo(String id, int orderby, String shop_id) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("kemm_merchant_activity_id", id);
        params.put("orderby", orderby);
        params.put("shop_id", shop_id);

        toSubscribe(movieService.getKemanReturnDetails(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // Every parsed reply ends in exactly one setBackInfo call: the data on code 200,
                // null after a toast of the server message on other codes, and null when
                // returnEntity yields null.
                KeManReturnResult keManReturnResult = returnEntity(encryptionEntity, KeManReturnResult.class);
                if (keManReturnResult != null) {
                    if (keManReturnResult.getErrcode() == 200) {
                        mvpView.setBackInfo(keManReturnResult.getData());
                    } else {
                        mvpView.showToast(keManReturnResult.getErrmsg());
                        mvpView.setBackInfo(null);
                    }
                } else {
                    mvpView.setBackInfo(null);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure only prints the stack trace and makes no setBackInfo call, so
                // the view keeps its previous data.
                ThrowableExtension.printStackTrace(e);
            }
        }));
    }
}
