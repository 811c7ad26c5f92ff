/*
 * Screen contract for transfer details: updateUI hands over a list of detail beans, and
 * failedNoDatas signals that none arrived.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.TransferDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:  转账详情
 */
public interface TransferDetailView extends BaseAppView {

    void updateUI(List<TransferDetailEntity.DataBean> orderRefuseReason);
    void failedNoDatas();

}
