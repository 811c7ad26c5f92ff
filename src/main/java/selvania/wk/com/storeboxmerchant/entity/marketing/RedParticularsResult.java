/*
 * Concrete BaseResult subclass taking RedParticularsEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class RedParticularsResult extends BaseResult<RedParticularsEntity> {
}
