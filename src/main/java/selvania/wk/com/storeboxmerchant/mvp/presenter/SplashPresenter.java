/*
 * Presenter for SplashView with no behaviour of its own; it only passes the view and context to
 * BasePresenter.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.SplashView;

public class SplashPresenter extends BasePresenter<SplashView> {



    public SplashPresenter(SplashView mvpView, Context context) {
        super(mvpView, context);
    }
}
