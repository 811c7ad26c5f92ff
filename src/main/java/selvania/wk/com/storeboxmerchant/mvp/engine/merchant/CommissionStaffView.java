package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionStaffEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Screen contract for the commission staff list.
 */
public interface CommissionStaffView extends BaseAppView{
    void setListEntity(List<CommissionStaffEntity.DataBean> list);

    /**
     * Called when the list comes back empty, with a message to show (empty for none).
     */
    void emptyListData(String msg);
}
