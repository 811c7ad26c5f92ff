/*
 * Binds a TableView to the base presenter and creates a MovieService from
 * AppClient.homeRetrofit(), but defines no request methods of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.workbench;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.constant.MovieService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.TableView;
import selvania.wk.com.storeboxmerchant.rxjava.AppClient;

public class TablePresenter extends BasePresenter<TableView>{

    private MovieService movieService = AppClient.homeRetrofit().create(MovieService.class);
    public TablePresenter(TableView mvpView, Context context) {
        super(mvpView, context);

    }
}
