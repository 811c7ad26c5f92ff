/*
 * Concrete BaseResult subclass taking ShakeEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShakeResult extends BaseResult<ShakeEntity> {

}
