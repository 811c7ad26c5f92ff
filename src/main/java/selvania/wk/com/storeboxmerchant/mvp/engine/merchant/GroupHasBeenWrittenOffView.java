/*
 * Receives the checked-out order list entity for display, plus a no-argument callback for the
 * empty case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.CheckoutedOrderListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GroupHasBeenWrittenOffView extends BaseAppView {
    void setCheckoutedOrderListEntity(CheckoutedOrderListEntity checkoutedOrderListEntity);
    void setEmpty();
}
