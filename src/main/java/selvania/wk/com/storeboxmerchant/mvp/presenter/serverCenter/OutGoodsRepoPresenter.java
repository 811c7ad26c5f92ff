/*
 * Binds an OutGoodsRepoView and a context to BasePresenter and adds no requests or state of its
 * own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutGoodsRepoView;

public class OutGoodsRepoPresenter extends BasePresenter<OutGoodsRepoView>
{

    public OutGoodsRepoPresenter(OutGoodsRepoView mvpView, Context context)
    {
        super(mvpView, context);
    }
}
