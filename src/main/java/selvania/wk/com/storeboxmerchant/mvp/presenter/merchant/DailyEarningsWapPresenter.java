/*
 * Binds a DailyEarningsWapView and a context through BasePresenter and adds no behaviour or
 * network client of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DailyEarningsWapView;

public class DailyEarningsWapPresenter extends BasePresenter<DailyEarningsWapView> {


    public DailyEarningsWapPresenter(DailyEarningsWapView mvpView, Context context) {
        super(mvpView, context);
    }
}
