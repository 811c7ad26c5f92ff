/*
 * One no-argument callback signals that the money in or out operation succeeded.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MoneyInOrOutView extends BaseAppView{
    void operateSucess();
}
