/*
 * Presenter that binds a FeaturedCommodView and a context through BasePresenter, adding no
 * requests or state of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.FeaturedCommodView;

public class FeaturedCommodPresenter extends BasePresenter<FeaturedCommodView> {
    public FeaturedCommodPresenter(FeaturedCommodView mvpView, Context context) {
        super(mvpView, context);
    }
}
