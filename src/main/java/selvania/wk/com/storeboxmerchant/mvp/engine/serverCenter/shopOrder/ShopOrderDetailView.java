/*
 * Declares a single setter that hands the view an order's details as a ShopOrderDetailEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderDetailView extends BaseAppView {
    void setOrderInfo(ShopOrderDetailEntity orderInfo);
}
