package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class:搜索商品
 */

public class SearchCommodityResult extends BaseResult<SearchCommodityEntity> {
}
