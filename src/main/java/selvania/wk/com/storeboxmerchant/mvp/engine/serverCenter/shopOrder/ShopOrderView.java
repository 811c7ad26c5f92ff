/*
 * Declares the switch result callback and a setter for the index DataBean.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.marketing.shopOrder.ShopOrderIndexEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderView extends BaseAppView {
    /**
     * Reports the success flag, an open flag and a message together in one call.
     */
    void shopOrderSwitch(boolean isSuccess,boolean isOpen,String message);
    void setShopOrderInfo(ShopOrderIndexEntity.DataBean info);
}
