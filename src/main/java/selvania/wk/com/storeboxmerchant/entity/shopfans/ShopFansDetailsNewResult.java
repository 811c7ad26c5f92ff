package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 粉丝营销会员-粉丝详情
 */
public class ShopFansDetailsNewResult extends BaseResult<ShopFansDetailsNewEntity> {
}
