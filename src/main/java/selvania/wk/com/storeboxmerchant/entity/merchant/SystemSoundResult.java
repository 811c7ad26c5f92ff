/*
 * Fixes BaseResult's type argument to SystemSoundEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class SystemSoundResult extends BaseResult<SystemSoundEntity> {
}
