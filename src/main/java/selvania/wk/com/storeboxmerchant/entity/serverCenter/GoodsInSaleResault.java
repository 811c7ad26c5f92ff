package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class: 在售商品
 */

public class GoodsInSaleResault extends BaseResult<GoodsInSaleEntity> {

}
