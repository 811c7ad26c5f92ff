/*
 * Presenter for the search screen that only forwards its view and context to BasePresenter and
 * adds no behaviour.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.SearchView;

public class SearchPresenter extends BasePresenter<SearchView> {
    public SearchPresenter(SearchView mvpView, Context context) {
        super(mvpView, context);
    }
}
