/*
 * Declares how a sorting view receives the top-level ListBean entries of OnLineGoodsEntity and the
 * boolean outcome of a sort.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopOrderGoodsSortView extends BaseAppView {
    void setGoodsList(List<OnLineGoodsEntity.ListBean> list);
    void sortResult(boolean is);
}
