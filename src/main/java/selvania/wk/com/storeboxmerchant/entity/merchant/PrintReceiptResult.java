/*
 * Fixes BaseResult's type argument to PrintReceiptEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PrintReceiptResult extends BaseResult<PrintReceiptEntity> {
}
