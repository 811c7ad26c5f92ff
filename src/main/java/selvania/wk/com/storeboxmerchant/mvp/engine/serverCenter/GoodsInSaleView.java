/*
 * Extends the shared goods list contract with a callback that delivers on-sale goods info beans.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;

public interface GoodsInSaleView extends GoodsListView {

    void setGoodsList(List<GoodsInSaleEntity.GoodsInfoBean> goodsInfo);

}
