/*
 * Loads the merchant wallet for a MineWalletView and starts a withdrawal. Each call resets the
 * inherited params maps and sends only the default params. The wallet reply goes to updateUI and a
 * network failure to failedNoData. The withdrawal reply yields a web page URL for the view or a
 * toast with the server's message.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MineWalletView;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositResult;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class MineWalletPresenter extends BasePresenter<MineWalletView> {

    private MovieService movieService;

    public MineWalletPresenter(MineWalletView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getWallets() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("MerchantLog", "钱包请求参数-》" + params.toString());
        toSubscribe(movieService.getMineWallet(SpellParams(), returnParamsBody(params, paramsBody)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
                    // A listener field holding the last data object; each successful reply
                    // overwrites it.
                    private MineWalletEntity mData;

                    @Override
                    public void onNext(EncryptionEntity hrsEntity) {
                        MineWalletResult mineWalletEntity = returnEntity(hrsEntity, MineWalletResult.class);
                        // A parsed reply with errcode 200 reaches updateUI even if its data is
                        // null, so the view must accept a null argument; any other reply is
                        // dropped.
                        if (mineWalletEntity != null && 200 == mineWalletEntity.getErrcode()) {
                            mData = mineWalletEntity.getData();
                            mvpView.updateUI(mData);
                        }
                    }
                }, context,new ProgressSubscriber.NetWorkFail() {
                    @Override
                    public void onError(Throwable e) {
                        // Only network or stream errors land here; a reply with a non-200 errcode
                        // does not call failedNoData.
                        mvpView.failedNoData();
                    }
                }));
    }
    //提现接口
    public void withdrawDeposit() {
        params.clear();
        paramsBody.clear();
        defaultParams();

        Log.i("提交的参数数据", params.toString());
        // The request carries no amount or account, only the default params, and the reply
        // supplies the URL of the withdrawal page.
        toSubscribe(movieService.withdrawDeposit(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity hrsEntity) {
                WithdrawDepositResult entity = returnErrmsgEntity(hrsEntity, WithdrawDepositResult.class);
                if (entity != null) {
                    Log.i("提现接口数据", entity.toString());
                    // Errcode 200 passes the withdrawal page URL from the reply's data to the
                    // view. Any other code shows the server's errmsg as a toast, and an unparsed
                    // reply shows nothing.
                    if ("200".equals(entity.getErrcode())) {
                        mvpView.toWithdrawDeposit(entity.getData().getWd_wap_index_url());
                    } else {
                        ToastUtil.show(context, entity.getErrmsg());
                    }
                }
            }
        }, context, false));

    }

}
