/*
 * Search contract that works in both directions: getCommodityName supplies the name to search for,
 * while UpdateUI delivers results and haveNoData reports that there are none.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:商品查询
 */
public interface SearchCommodityView extends BaseAppView {

    void UpdateUI(SearchCommodityEntity commodityEntity);

    void haveNoData();

    String getCommodityName();

}
