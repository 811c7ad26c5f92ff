/*
 * Fixes BaseResult's type argument to ShareEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShareResult extends BaseResult<ShareEntity>{

}
