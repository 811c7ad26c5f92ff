/*
 * Loads the list of banks for a DepositBankView. getBankList sends only the default parameters
 * through the MovieService made in the constructor. It decodes the reply as a BankListEntity and
 * hands its data to setBankList on errcode 200, or shows the server's errmsg otherwise.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.entity.EncryptionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.BankListEntity;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DepositBankView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;
import selvania.wk.com.storeboxmerchant.rxjava.ProgressSubscriber;
import selvania.wk.com.storeboxmerchant.rxjava.SubscriberOnNextListener;

public class DepositBankPresenter extends BasePresenter<DepositBankView> {
    private MovieService movieService;

    public DepositBankPresenter(DepositBankView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

    public void getBankList() {
        params.clear();
        paramsBody.clear();
        defaultParams();
        // This subscriber is built without a NetWorkFail callback, so a network error does not
        // reach the view from here.
        toSubscribe(movieService.getBankList(SpellParams(), returnParamsBody(params, paramsBody)), new ProgressSubscriber<EncryptionEntity>(
                new SubscriberOnNextListener<EncryptionEntity>() {
                    @Override
                    public void onNext(EncryptionEntity encryptionEntity) {
                        BankListEntity bankListEntity = returnErrmsgEntity(encryptionEntity, BankListEntity.class);
                        if (bankListEntity != null) {

                            if (200 == bankListEntity.getErrcode()) {
                                mvpView.setBankList(bankListEntity.getData());

                            } else {
                                // Any errcode other than 200 shows errmsg through the view. A
                                // reply that cannot be decoded calls neither setBankList nor
                                // showToast.
                                mvpView.showToast(bankListEntity.getErrmsg());
                            }
                        }
                    }
                }, context));
    }
}
