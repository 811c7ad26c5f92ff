/*
 * Pairs a data callback for a recharge detail entity with FailedNoData, which carries no reason
 * for the failure.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface RechargeDetailsView extends BaseAppView {
    void UpdateUI(RechargeDetailEntity rechargeDetailEntity);
    void FailedNoData();
}
