package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class: 用户对账
 */

public class ReconciliationResult extends BaseResult<ReconciliationEntity>{
}
