package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class: 商品分类
 */

public class GoodsClassifyResult extends BaseResult<GoodsClassifyEntity> {
}
