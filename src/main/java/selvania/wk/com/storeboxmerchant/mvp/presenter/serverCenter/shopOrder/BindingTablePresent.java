/*
 * Presenter for the binding-table view. It passes the view and context to BasePresenter and builds
 * a Retrofit MovieService client when constructed. It defines no requests of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.BindingTableView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class BindingTablePresent extends BasePresenter<BindingTableView> {

    private MovieService movieService = AppClient.retrofit().create(MovieService.class);

    public BindingTablePresent(BindingTableView mvpView, Context context) {
        super(mvpView, context);
    }


}
