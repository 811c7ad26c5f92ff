/*
 * Marker view type that declares nothing beyond BaseAppView.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderGoodsRepoView extends BaseAppView {
}
