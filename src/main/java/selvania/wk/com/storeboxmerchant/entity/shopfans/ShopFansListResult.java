package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 粉丝分析,获取粉丝列表
 */
public class ShopFansListResult extends BaseResult<ShopFansListEntity> {
}
