/*
 * Binds a NewPrepayCardServiceView to BasePresenter and creates a MovieService API proxy in its
 * constructor. It adds no request methods of its own, so any work goes through the inherited
 * BasePresenter members.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.marketing;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.NewPrepayCardServiceView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class NewPrepayCardServicePresenter extends BasePresenter<NewPrepayCardServiceView> {
    private MovieService movieService;
    public NewPrepayCardServicePresenter(NewPrepayCardServiceView mvpView, Context context) {
        super(mvpView, context);
        movieService = AppClient.retrofit().create(MovieService.class);
    }


}
