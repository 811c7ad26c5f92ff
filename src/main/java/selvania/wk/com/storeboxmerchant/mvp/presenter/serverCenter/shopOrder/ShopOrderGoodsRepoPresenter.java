/*
 * Presenter for the goods library screen that only binds a ShopOrderGoodsRepoView and its Context
 * to BasePresenter, adding no requests or state of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder;

import android.content.Context;

import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsRepoView;

/**
 * 功能描述:商品库
 */
public class ShopOrderGoodsRepoPresenter extends BasePresenter<ShopOrderGoodsRepoView> {
    public ShopOrderGoodsRepoPresenter(ShopOrderGoodsRepoView mvpView, Context context) {
        super(mvpView, context);
    }
}
