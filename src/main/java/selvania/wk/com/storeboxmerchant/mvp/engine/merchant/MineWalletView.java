/*
 * Wallet screen contract: receives wallet data, a no-argument no-data signal, and a string of
 * order ids for withdrawal.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MineWalletView extends BaseAppView{

    void updateUI(MineWalletEntity mineWalletEntity);

    void failedNoData();

    void toWithdrawDeposit(String orderIds);
}
