/*
 * Ties a CreateAreaView and a context together through BasePresenter and builds a MovieService
 * client from AppClient's Retrofit instance; it sends no requests of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.merchant;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CreateAreaView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class CreateAreaPresemter extends BasePresenter<CreateAreaView> {
    private MovieService movieService;
    public CreateAreaPresemter(CreateAreaView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }

}
