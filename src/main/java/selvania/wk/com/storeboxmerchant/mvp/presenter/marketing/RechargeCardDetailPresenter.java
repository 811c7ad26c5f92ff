/*
 * Fetches the details of one customer's stored-value card and passes them to the view.
 * getRechargeCardDetails resets the shared request maps, adds the card id and openid, and
 * subscribes to movieService.getConsumeList. A reply with errcode 200 goes to updateUI; other
 * codes show the server's errmsg and call havaNoData, and a null result triggers neither call.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ConsumeDetailsResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RechargeCardDetailView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class RechargeCardDetailPresenter extends BasePresenter<RechargeCardDetailView> {
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public RechargeCardDetailPresenter(RechargeCardDetailView mvpView, Context context) {
        super(mvpView, context);
    }

    public void getRechargeCardDetails(String mem_card_id ,String openid) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // Both values are forwarded unchanged; this method does not check them for null or empty.
        params.put("mem_card_id", mem_card_id);
        params.put("openid", openid);
        // Parameters are logged before the request is sent, so the log shows them even when the
        // call later fails.
        Log.i("获取顾客储值卡详情求参数===", params.toString());

        ProgressSubscriber<EncryptionEntity> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity encryptionEntity) {
                ConsumeDetailsResult dataResult = returnErrmsgEntity(encryptionEntity, ConsumeDetailsResult.class);
                if (dataResult != null) {
                    // errcode is compared as an int here, unlike the string check in the shop-fans
                    // presenter.
                    if (200 == dataResult.getErrcode()) {
                        mvpView.updateUI(dataResult);
                    } else {
                        ToastUtil.show(context, dataResult.getErrmsg());
                        mvpView.havaNoData();
                    }
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                // A network error is only logged; the view gets no call, so neither updateUI nor
                // havaNoData runs in that case.
                Log.i("储值卡查询求结果===", " e==" + e.toString());
            }
        });
        toSubscribe(movieService.getConsumeList(SpellParams(), returnParamsBody(params, paramsBody)), subscriber);
    }


}
