/*
 * Concrete BaseResult subclass taking KeManReturnEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class KeManReturnResult extends BaseResult<KeManReturnEntity> {
}
