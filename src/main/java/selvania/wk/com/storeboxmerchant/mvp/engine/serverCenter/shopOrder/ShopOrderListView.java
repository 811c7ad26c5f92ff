/*
 * Declares one setter that hands the view the whole ShopOrderListEntity rather than an unwrapped
 * list.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderListView extends BaseAppView {
    void setOrderList(ShopOrderListEntity orderList);
}
