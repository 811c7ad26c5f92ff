/*
 * Fixes BaseResult's type argument to StoreAssistantManagerWapEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class StoreAssistantManagerWapResult extends BaseResult<StoreAssistantManagerWapEntity> {
}
