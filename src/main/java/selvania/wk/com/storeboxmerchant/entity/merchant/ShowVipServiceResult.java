/*
 * Fixes BaseResult's type argument to ShowVipServiceEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ShowVipServiceResult extends BaseResult<ShowVipServiceEntity>{
}
