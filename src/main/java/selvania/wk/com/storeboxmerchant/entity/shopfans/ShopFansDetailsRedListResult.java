package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 粉丝人群,返红包清单
 */
public class ShopFansDetailsRedListResult extends BaseResult<ShopFansDetailsRedListEntity> {
}
