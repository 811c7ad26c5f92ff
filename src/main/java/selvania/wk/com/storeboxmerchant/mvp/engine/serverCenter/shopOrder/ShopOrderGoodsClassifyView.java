/*
 * Declares how a classification view receives the ShopOrderClassifyEntity and the boolean outcome
 * of an edit or a delete.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderGoodsClassifyView extends BaseAppView {
    void setClassifyList(ShopOrderClassifyEntity list);

    void editResult(boolean is);

    void delResult(boolean is);
}
