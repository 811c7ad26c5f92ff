/*
 * Declares how a settings view receives the ShopOrderSetEntity and the boolean outcome of a save.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderSetEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderSetView extends BaseAppView {
    void setShopOrderSetting(ShopOrderSetEntity data);
    void saveResult(boolean is);
}
