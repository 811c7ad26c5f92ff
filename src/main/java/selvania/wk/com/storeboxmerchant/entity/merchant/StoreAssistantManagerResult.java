/*
 * Fixes BaseResult's type argument to StoreAssistantManagerEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class StoreAssistantManagerResult extends BaseResult<StoreAssistantManagerEntity> {
}
