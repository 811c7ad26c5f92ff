/*
 * Requests summary statistics of the shop's transaction records for one channel and time range and
 * shows them on a TabulateStatisticsView. billState clears and refills the shared params maps and
 * sends them through a service built from AppClient.homeRetrofit(). It passes the result's data to
 * setTabulateStatisticsEntity only when that data is non-null.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.TabulateStatisticsEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.TabulateStatisticsResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.TabulateStatisticsView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class TabulateStatisticsPresenter extends BasePresenter<TabulateStatisticsView>{

    private MovieService movieService = AppClient.homeRetrofit().create(MovieService.class);
    public TabulateStatisticsPresenter(TabulateStatisticsView mvpView, Context context) {
        super(mvpView, context);
    }


    /**
     * 流水汇总统计
     */
    public void billState(int orderType,String startTime,String endTime){
        // Clearing comes first because params and paramsBody still hold the keys of any earlier
        // request from this presenter.
        params.clear();
        paramsBody.clear();
        defaultParams();

        params.put("shop_id", SharePreferenceUtil.getSaveString(context, "shop_id"));
        // orderType goes out as an int under the key channel. startTime and endTime are sent as
        // the caller's strings, with no format check here.
        params.put("channel", orderType);
        params.put("start_time", startTime);
        params.put("end_time",endTime);

        LogUtils.d("Shang", "流水汇总统计参数::" + params.toString());
        toSubscribe(movieService.billState(SpellParams(),
                returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity response) {
                // The full decrypted response is built for this log line before LogUtils is
                // called, so the decryption runs on each response whatever LogUtils then does with
                // the text.
                LogUtils.i("Shang", "流水汇总统计返回->" + new EncryptionUtil().decryptall(response));

                TabulateStatisticsResult result = returnEntity(response, TabulateStatisticsResult.class);
                // A null result was already reported by returnEntity (its toast or the return to
                // login), so nothing more is shown; a non-null result with null data is skipped
                // quietly.
                if (result != null) {
                    TabulateStatisticsEntity resulte= result.getData();
                    if (resulte != null) {
                        mvpView.setTabulateStatisticsEntity(resulte);
                    }
                }
            }
        }, context, true));
    }
}
