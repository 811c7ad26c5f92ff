/*
 * Sales screen contract in which UpdateUI delivers a commodity sales entity to show, and
 * haveNoData reports an empty result instead.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:商品销量
 */
public interface CommoditySalesView extends BaseAppView {

    void UpdateUI(CommoditySalesEntity commoditySales);
    void haveNoData();

}
