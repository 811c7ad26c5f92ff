package selvania.wk.com.storeboxmerchant.entity.shopfans;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 粉丝分析,粉丝营业图表统计
 */
public class ShopFansGraphResult extends BaseResult<ShopFansGraphEntity> {
}
