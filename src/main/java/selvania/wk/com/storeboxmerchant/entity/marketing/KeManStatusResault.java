/*
 * Concrete BaseResult subclass taking KeManStatusEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class KeManStatusResault extends BaseResult<KeManStatusEntity> {
}
