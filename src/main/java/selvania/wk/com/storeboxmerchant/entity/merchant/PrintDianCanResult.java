/*
 * Fixes the generic BaseResult payload type to PrintDianCanEntity for this response.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PrintDianCanResult extends BaseResult<PrintDianCanEntity> {
}
