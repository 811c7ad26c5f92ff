/*
 * Withdrawal view with no members of its own; it uses only the base callbacks.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.checkstand;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface UrgentWithdrawDepositView extends BaseAppView{
}
