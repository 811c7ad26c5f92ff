package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class: 获取商品大图
 */

public class GoodsImageResult extends BaseResult<GoodsImageEntity> {
}
