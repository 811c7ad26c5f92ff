/*
 * Receives wallet log entries for listing, with a separate no-argument callback for the empty
 * case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.WalletLogEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface FightGroupOutView extends BaseAppView {
    void setWalletLogEntityList(List<WalletLogEntity> walletLogEntityList);
    void setEmpty();
}
