/*
 * Presenter for SelectAddRedView that only builds a MovieService proxy in its constructor. It
 * declares no request methods, so it never calls back into the view.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.SelectAddRedView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class SelectAddRedPresenter extends BasePresenter<SelectAddRedView> {
    private MovieService movieService;
    public SelectAddRedPresenter(SelectAddRedView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);

    }
}
