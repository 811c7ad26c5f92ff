package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 商品销售统计
 */

public class CommoditySalesResault extends BaseResult<CommoditySalesEntity>{
}
