/*
 * Parent of the in-sale and not-selling goods views; it adds no methods of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderGoodsListView extends BaseAppView {
}
