/*
 * Concrete BaseResult subclass taking PushShopListEntity as its type argument; adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PushShopListResult extends BaseResult<PushShopListEntity> {
}
