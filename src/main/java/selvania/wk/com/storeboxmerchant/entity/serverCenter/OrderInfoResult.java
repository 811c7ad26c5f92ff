package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 订单详情
 */

public class OrderInfoResult extends BaseResult<OrderInfoEntity> {
}
