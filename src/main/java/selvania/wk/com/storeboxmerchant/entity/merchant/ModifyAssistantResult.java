/*
 * Fixes the generic BaseResult payload type to ModifyAssistantEntity for this response.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ModifyAssistantResult extends BaseResult<ModifyAssistantEntity> {
}
