/*
 * Concrete subclass that fixes BaseResult's type parameter to LoansEntity and adds no members.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class LoansResult extends BaseResult<LoansEntity> {
}
