/*
 * Presenter for the store assistant web page screen; it passes its view and context to the base
 * constructor and creates the Retrofit service, but defines no request methods.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.StoreAssistantManagerWapView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class StoreAssistantManagerWapPresenter extends BasePresenter<StoreAssistantManagerWapView> {
    private MovieService movieService;

    public StoreAssistantManagerWapPresenter(StoreAssistantManagerWapView mView, Context context) {
        super(mView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }
}
