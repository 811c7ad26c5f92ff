/*
 * Extends ShopOrderGoodsListView with a setter for a whole NotOnGoodsEntity and a boolean delete
 * outcome.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.NotOnGoodsEntity;

public interface ShopOrderNotSellingView extends ShopOrderGoodsListView {
    void delResult(boolean is);
    void setGoodsList(NotOnGoodsEntity list);
}
