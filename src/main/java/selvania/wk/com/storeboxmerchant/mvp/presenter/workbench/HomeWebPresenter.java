/*
 * Binds HomeWebView and the given context to BasePresenter, adding no requests or state of its
 * own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.HomeWebView;

public class HomeWebPresenter extends BasePresenter<HomeWebView> {
    public HomeWebPresenter(HomeWebView mvpView, Context context) {
        super(mvpView, context);
    }
}
