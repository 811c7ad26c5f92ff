/*
 * Concrete subclass that fixes BaseResult's type parameter to CommissionEntity and adds no
 * members.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class CommissionResult extends BaseResult<CommissionEntity> {
}
