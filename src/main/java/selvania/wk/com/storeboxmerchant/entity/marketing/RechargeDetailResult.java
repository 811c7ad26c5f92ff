/*
 * Concrete BaseResult subclass taking RechargeDetailEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class RechargeDetailResult extends BaseResult<RechargeDetailEntity>{

}
