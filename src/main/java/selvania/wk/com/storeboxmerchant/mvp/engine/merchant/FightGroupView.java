/*
 * Single callback that hands the wallet detail entity to the screen for display.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.WalletDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface FightGroupView extends BaseAppView {
    void setWalletDetail(WalletDetailEntity walletDetailEntity);
}
