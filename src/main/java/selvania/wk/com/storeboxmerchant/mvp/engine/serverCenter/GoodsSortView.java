/*
 * Sorting screen contract: setGoodsList takes whole on-sale goods entities rather than info beans,
 * and sortResult reports success.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface GoodsSortView extends BaseAppView {

    void setGoodsList(List<GoodsInSaleEntity> goodsInSaleEntities);

    void sortResult(boolean flag);
}
