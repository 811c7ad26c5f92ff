package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeDetailEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeDetailResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RechargeDetailsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * Loads one page of recharge records for a stored-value card, sorted as the caller asks, and
 * reports it to the view. getDefautRechargeDetails puts card_id, sortfield, sorttype and page into
 * the reset request maps and subscribes to movieService.getRechargeDetailsList. The reply is
 * mapped with returnEntity, and each outcome ends in exactly one view call: UpdateUI with the data
 * on success, FailedNoData on any other code or a null result, and UpdateUI(null) on a network
 * failure.
 */
public class RechargeDetailsPresenter extends BasePresenter<RechargeDetailsView> {
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public RechargeDetailsPresenter(RechargeDetailsView mvpView, Context context) {
        super(mvpView, context);
    }

    //得到充值列表
    public void getDefautRechargeDetails(String cardId ,String sortfield,String sorttype,String page) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("card_id", cardId);
        params.put("sortfield", sortfield);
        params.put("sorttype", sorttype);
        params.put("page", page);
        Log.i("rechargeDebug", params.toString());
        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            // mData lives in the anonymous listener made for this single request, so it only ever
            // holds the data of this call's reply.
            private RechargeDetailEntity mData;
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                RechargeDetailResult dataResult = returnEntity(encryptionEntity, RechargeDetailResult.class);
                if (dataResult != null) {
                    if (200 == dataResult.getErrcode()) {
                        mData = dataResult.getData();
                        mvpView.UpdateUI(mData);
                    } else if (58001 == dataResult.getErrcode()) {
                        ToastUtil.show(context, "储值卡id不能为空");
                        mvpView.FailedNoData();
                    } else if (58002 == dataResult.getErrcode()) {
                        ToastUtil.show(context, "储值卡暂无充值信息");
                        mvpView.FailedNoData();
                    } else {
                        ToastUtil.show(context, dataResult.getErrmsg());
                        mvpView.FailedNoData();
                    }
                } else {
                    // A null result still tells the view, so it can leave its loading state even
                    // without a message.
                    mvpView.FailedNoData();
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // On a network error the view receives UpdateUI(null) rather than FailedNoData, so
                // UpdateUI must accept a null argument.
                mvpView.UpdateUI(null);
            }
        });
        toSubscribe(movieService.getRechargeDetailsList(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }

}
