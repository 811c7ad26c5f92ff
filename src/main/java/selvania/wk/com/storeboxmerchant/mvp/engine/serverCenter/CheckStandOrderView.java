/*
 * Contract for a checkout-order screen fed by three separate callbacks: one for reconciliation
 * data, one for a shop order list entity, and one for an error message string.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.ReconciliationEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface CheckStandOrderView extends BaseAppView {

    void setReconciliationEntity(ReconciliationEntity reconciliationEntity);

    void error(String msg);

    void setOrderList(ShopOrderListEntity shopOrder);

}
