/*
 * Concrete BaseResult subclass taking TableStickEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class TableStickResult extends BaseResult<TableStickEntity>{
}
