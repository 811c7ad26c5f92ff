package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * Class: 顾客评价
 */

public class EvaluateResult extends BaseResult<EvaluateEntity>{
}
