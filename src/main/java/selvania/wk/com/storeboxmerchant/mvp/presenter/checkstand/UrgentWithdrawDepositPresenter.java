/*
 * Presenter for the urgent withdrawal screen; it only passes the view and context to BasePresenter
 * and sends no requests of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.UrgentWithdrawDepositView;

/**
 * 紧急提现
 */

public class UrgentWithdrawDepositPresenter extends BasePresenter<UrgentWithdrawDepositView> {

    public UrgentWithdrawDepositPresenter(UrgentWithdrawDepositView mvpView, Context context) {
        super(mvpView, context);
    }
}
