/*
 * Extends the goods list contract for goods not on sale, receiving a list entity plus the outcome
 * of a delete.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;

/**
 * Description:待售商品
 */
public interface NotSellingView extends GoodsListView {

    void setGoodsList(NotSaleGoodsEntity notSaleGoodsEntity);

    void delResult(boolean flag);

}
