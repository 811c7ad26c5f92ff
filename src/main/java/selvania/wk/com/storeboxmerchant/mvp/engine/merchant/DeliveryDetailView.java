/*
 * Receives the delivery detail rows to show, with a separate no-argument callback for the no-data
 * case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.DeliveryDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface DeliveryDetailView extends BaseAppView{
    void updateUI(List<DeliveryDetailEntity.DataBean> deliveryDetailEntity);
    void failedNoDatas();
}
