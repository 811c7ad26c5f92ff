/*
 * Loads one page of the shop's card balance adjustment log and passes it to the
 * CardRemainRecordView, using the shared params maps, which are cleared and refilled on each call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CardRemainRecordResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CardRemainRecordView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class CardRemainRecordPresenter extends BasePresenter<CardRemainRecordView> {

    /**
     * Endpoint interface built once from AppClient's Retrofit instance.
     */
    private MovieService movieService;

    public CardRemainRecordPresenter(CardRemainRecordView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getRemainAdjustData(int pageNum) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // The page number goes in as an int here, while CharacterPostersPresenter converts it to a
        // String first.
        params.put("page", pageNum);
        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));

        toSubscribe(movieService.cardAdjustLog(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity data) {

                        CardRemainRecordResult recordResult = returnErrmsgEntity(data, CardRemainRecordResult.class);

                        // The view receives the list on code 200, and null on any other code
                        // (after a toast of errmsg) or when decoding returns null.
                        if (recordResult != null) {
                            if (recordResult.getErrcode() == 200) {
                                mvpView.setRemainRecordList(recordResult.getData());
                            } else {
                                mvpView.showToast(recordResult.getErrmsg());
                                mvpView.setRemainRecordList(null);
                            }
                        } else {
                            mvpView.setRemainRecordList(null);
                        }
                    }
                }, context, true, new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }
                }));
    }

}
