/*
 * Extends ShopOrderGoodsListView with a setter taking the nested SublistBean entries of
 * OnLineGoodsEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;

public interface ShopOrderGoodsInSaleView  extends ShopOrderGoodsListView{
    void setGoodsList(List<OnLineGoodsEntity.ListBean.SublistBean> list);
}
