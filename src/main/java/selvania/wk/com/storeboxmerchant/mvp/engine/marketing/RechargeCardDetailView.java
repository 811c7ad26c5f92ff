/*
 * Receives consume details for a recharge card, or a no-argument havaNoData call when there is
 * nothing to show.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.ConsumeDetailsResult;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface RechargeCardDetailView extends BaseAppView {
    void updateUI(ConsumeDetailsResult consumeDetailsResult);

    void havaNoData();
}
