/*
 * Fund-settlement screen contract: receives settlement data, a string of order ids for withdrawal,
 * and completion data typed by WithdrawDepositResult.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.FundSettlementEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface FundSettlementView  extends BaseAppView{
    void setFundSettlementEntity(FundSettlementEntity fundSettlementEntity);
    void toWithdrawDeposit(String orderIds);
    /**
     * WithdrawDepositResult has no import, so it must resolve to a type in this same package.
     */
    void setCompleteInformation(WithdrawDepositResult.DataBean dataBeans);
}
