/*
 * Fixes BaseResult's type argument to PrintTicketEntity as a concrete class.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class PrintTicketResult extends BaseResult<PrintTicketEntity> {
}
