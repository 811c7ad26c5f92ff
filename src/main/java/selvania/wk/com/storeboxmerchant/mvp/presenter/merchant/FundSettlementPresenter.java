/*
 * Loads the merchant's fund-settlement summary and starts a withdrawal. fundsettlementIndex parses
 * a FundSettlementResult and hands its data to the view; withdrawDeposit asks the server for
 * withdrawal data and either sends the view to a withdrawal page by URL or asks it to collect
 * missing information. Both reuse the inherited parameter collections, clearing them before
 * defaultParams fills the base entries.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.FundSettlementEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.FundSettlementResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.FundSettlementView;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositResult;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.EncryptionUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 资金结算实现类
 */

public class FundSettlementPresenter extends BasePresenter<FundSettlementView> {
    private MovieService movieService = AppClient.retrofit().create(MovieService.class);
    public FundSettlementPresenter(FundSettlementView fundSettlementView, Context context) {
        super(fundSettlementView, context);
    }


    public void withdrawDeposit() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        LogUtils.i("提交的参数数据", params.toString());

        // ProgressSubscriber's last argument is fixed to false for this request, whereas
        // fundsettlementIndex lets its caller choose it.
        toSubscribe(movieService.withdrawDeposit(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        WithdrawDepositResult result = returnErrmsgEntity(encryptionEntity, WithdrawDepositResult.class);
                        if (result != null) {
                            Log.i("提现接口数据", result.toString());
                            // The errcode is compared as the string "200"; any other value shows
                            // the server's message as a toast.
                            if ("200".equals(result.getErrcode())) {
                                // An empty or null wd_wap_index_url is read as incomplete details,
                                // so the view gets the data to fill them in; any non-empty URL is
                                // handed to toWithdrawDeposit instead.
                                if (TextUtils.isEmpty(result.getData().getWd_wap_index_url())) {
                                    mvpView.setCompleteInformation(result.getData());
                                } else {
                                    mvpView.toWithdrawDeposit(result.getData().getWd_wap_index_url());
                                }
                            } else {
                                ToastUtil.show(context,result.getErrmsg());
                            }
                        }
                    }
                }, context,false));
    }

    /**
     * isShow is passed straight through as ProgressSubscriber's last argument.
     */
    public void fundsettlementIndex(boolean isShow){
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("Shang","资金结算请求参数->"+params.toString());
        toSubscribe(movieService.fundsettlementIndex(SpellParams(),returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<EncryptionEntity>(new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        LogUtils.i("Shang","资金结算返回数据--》"+new EncryptionUtil().decryptall(encryptionEntity));
                        FundSettlementResult fundSettlementResult = returnEntity(encryptionEntity,FundSettlementResult.class);
                        // Both the wrapper and its data must be non-null before the view is
                        // called; otherwise the view keeps what it showed before, with no message.
                        if (fundSettlementResult!=null){
                            FundSettlementEntity fundSettlementEntity = fundSettlementResult.getData();
                            if (fundSettlementEntity!=null){
                                mvpView.setFundSettlementEntity(fundSettlementEntity);
                            }
                        }
                    }
                },context,isShow));
    }
}
