/*
 * Fixes the generic BaseResult payload type to MyCommissionEntity for this response.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class MyCommissionResult  extends BaseResult<MyCommissionEntity>{
}
