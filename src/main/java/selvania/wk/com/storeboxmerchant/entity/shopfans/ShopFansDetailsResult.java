package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 粉丝人群,粉丝详情
 */
public class ShopFansDetailsResult extends BaseResult<ShopFansDetailsEntity> {
}
