/*
 * Fixes BaseResult's type argument to SetRemarkEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class SetRemarkResult extends BaseResult<SetRemarkEntity> {
}
