/*
 * Concrete BaseResult subclass taking RedListEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class RedListResult extends BaseResult<RedListEntity> {
}
