/*
 * Concrete BaseResult subclass taking RobPassengerFlowEntity as its type argument; adds no
 * members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class RobPassengerFlowResult extends BaseResult<RobPassengerFlowEntity> {

}
