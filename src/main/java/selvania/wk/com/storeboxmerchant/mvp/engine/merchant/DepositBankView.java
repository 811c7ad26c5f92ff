/*
 * Receives the list of banks for the deposit-bank screen in one callback, with no empty or error
 * callback of its own.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.BankListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface DepositBankView extends BaseAppView{
    void setBankList(List<BankListEntity.DataBean> bankListEntity);
}
