package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class: 外卖订单
 */

public class OutOrderResult extends BaseResult<OutOrderEntity>{
}
