/*
 * Account screen contract: updateUI takes the account result while the balance arrives separately
 * as a wallet entity, and failedNoData takes no arguments.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.MineAccountResault;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MineAccountView extends BaseAppView{

    void updateUI(MineAccountResault mineWalletEntity);

    void updateBalance(MineWalletEntity entity);

    void failedNoData();
}
