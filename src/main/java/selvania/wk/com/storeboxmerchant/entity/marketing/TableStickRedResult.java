/*
 * Concrete BaseResult subclass taking TableStickRedEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class TableStickRedResult extends BaseResult<TableStickRedEntity> {

}
