/*
 * Concrete BaseResult subclass taking KeManOpenedEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class KeManOpenedResault extends BaseResult<KeManOpenedEntity> {
}
