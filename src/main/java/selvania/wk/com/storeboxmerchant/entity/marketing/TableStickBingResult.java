/*
 * Concrete BaseResult subclass taking TableStickBingEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class TableStickBingResult extends BaseResult<TableStickBingEntity> {
}
