/*
 * Fixes BaseResult's type argument to PrintOffLinePayOrderEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PrintOffLinePayOrderResult extends BaseResult<PrintOffLinePayOrderEntity> {
}
