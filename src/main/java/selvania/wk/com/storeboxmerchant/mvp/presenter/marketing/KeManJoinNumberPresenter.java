/*
 * Fetches one page of the participant list for a shop, ordered by sort, and passes the result to
 * KeManJoinNumberView through the shared MovieService request pattern.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManJoinPeopleResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManJoinNumberView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class KeManJoinNumberPresenter extends BasePresenter<KeManJoinNumberView> {
    private MovieService movieService;

    public KeManJoinNumberPresenter(KeManJoinNumberView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    /**
     * Each call rebuilds the whole request: sort, shop_id and page are put again after the shared
     * maps are cleared, so moving to the next page means calling again with a new page value.
     */
    public void getJoinNumberInfo(String merchant_activity_id, int sort, String shop_id, int page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("sort", sort);
        params.put("shop_id", shop_id);
        params.put("page", page);

        toSubscribe(movieService.getKeManJoinPeople(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                // A parsed reply leads to exactly one setJoinNumberInfo call: the data on code
                // 200, null followed by a toast of the server message on other codes, and null
                // when returnEntity yields null.
                KeManJoinPeopleResult keManReturnResult = returnEntity(encryptionEntity, KeManJoinPeopleResult.class);
                if (keManReturnResult != null) {
                    if (keManReturnResult.getErrcode() == 200) {
                        mvpView.setJoinNumberInfo(keManReturnResult.getData());
                    } else {
                        mvpView.setJoinNumberInfo(null);
                        mvpView.showToast(keManReturnResult.getErrmsg());
                    }
                } else {
                    mvpView.setJoinNumberInfo(null);
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network failure only prints the stack trace, and the view gets no callback, so
                // it keeps what it showed before.
                ThrowableExtension.printStackTrace(e);
            }
        }));
    }
}
