/*
 * Concrete BaseResult subclass taking KeManJoinPeopleEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class KeManJoinPeopleResult extends BaseResult<KeManJoinPeopleEntity> {
}
