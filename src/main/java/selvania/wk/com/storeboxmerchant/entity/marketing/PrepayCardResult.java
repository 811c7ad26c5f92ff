/*
 * Concrete BaseResult subclass taking PrepayCardEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PrepayCardResult extends BaseResult<PrepayCardEntity>{

}
