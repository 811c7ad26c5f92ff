/*
 * Binds a ManageView to the presenter base and builds a MovieService client from the shared
 * Retrofit instance at construction; it sends no requests of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ManageView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class ManagePresenter  extends BasePresenter<ManageView> {
    private MovieService movieService;
    public ManagePresenter(ManageView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);

    }
}
