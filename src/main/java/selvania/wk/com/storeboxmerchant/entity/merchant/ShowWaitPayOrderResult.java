/*
 * Fixes BaseResult's type argument to ShowWaitPayOrderEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShowWaitPayOrderResult extends BaseResult<ShowWaitPayOrderEntity>{
}
