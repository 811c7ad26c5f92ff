/*
 * Fetches a shop's account summary and the merchant wallet for a MineAccountView. Both requests
 * reset the inherited params maps before building their bodies. The account call adds the shop id
 * and reports missing data or a network failure through failedNoData. The wallet call only ever
 * updates the balance and stays silent on any failure.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineAccountResault;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletResult;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MineAccountView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class MineAccountPresenter extends BasePresenter<MineAccountView> {
    private MovieService movieService;
    /**
     * Set from each parsed account reply before the 200 check, so it holds the errcode of the
     * latest one.
     */
    private int mErrcode;

    public MineAccountPresenter(MineAccountView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    //获取商店账户数据
    public void getMineAccountData(String shopid) {
        params.clear();
        paramsBody.clear();
        defaultParams();
        params.put("shop_id", shopid);
        // This ProgressSubscriber constructor takes no boolean, unlike the wallet call below,
        // which passes false.
        toSubscribe(movieService.getMineAccount(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {
            @Override
            public void onNext(EncryptionEntity hrsEntity) {
                MineAccountResault resault = returnEntity(hrsEntity, MineAccountResault.class);
                // An unparsed reply calls failedNoData. Errcode 200 passes the whole result to
                // updateUI, and any other errcode does nothing visible.
                if (resault != null) {
                    mErrcode = resault.getErrcode();
                    if (200 == mErrcode) {
                        Log.i("AccountLog", "mErrcode=" + mErrcode);
                        mvpView.updateUI(resault);
                    }
                } else {
                    mvpView.failedNoData();
                }
            }
        }, context, new ProgressSubscriber.NetWorkFail() {
            @Override
            public void onError(Throwable e) {
                mvpView.failedNoData();
            }
        }));
    }
    //获取钱包数据
    public void getWallets() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        Log.i("TAG", params.toString());
        // No shop id is added; the wallet request carries only the default params.
        toSubscribe(movieService.getMineWallet(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<>(new SubscriberOnNextListener<EncryptionEntity>() {

            // A field of the listener, so it keeps the last wallet data received through this
            // subscription.
            private MineWalletEntity mineWalletEntity;

            @Override
            public void onNext(EncryptionEntity hrsEntity) {
                MineWalletResult mineWalletResult = returnEntity(hrsEntity, MineWalletResult.class);
                // A balance update needs a parsed reply, errcode 200 and a non-null data object;
                // otherwise the view is not told.
                if (mineWalletResult != null && 200 == mineWalletResult.getErrcode()) {
                    mineWalletEntity = mineWalletResult.getData();
                    if (mineWalletEntity != null) {
                        mvpView.updateBalance(mineWalletEntity);
                    }
                }
            }
        }, context, false, new ProgressSubscriber.NetWorkFail() {
            // The empty handler leaves the shown balance as it was after a network failure, with
            // no message.
            @Override
            public void onError(Throwable e) {
            }
        }));
    }
}
