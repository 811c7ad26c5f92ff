/*
 * Concrete BaseResult subclass taking ShakeInfoEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShakeInfoResult extends BaseResult<ShakeInfoEntity> {
}
