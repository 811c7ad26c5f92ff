/*
 * Concrete BaseResult subclass taking RechargeCardEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class RechargeCardResult extends BaseResult<RechargeCardEntity> {
}
