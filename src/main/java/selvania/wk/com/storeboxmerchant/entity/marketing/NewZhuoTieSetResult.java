/*
 * Concrete BaseResult subclass taking NewZhuoTieSetEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class NewZhuoTieSetResult extends BaseResult<NewZhuoTieSetEntity> {
}
