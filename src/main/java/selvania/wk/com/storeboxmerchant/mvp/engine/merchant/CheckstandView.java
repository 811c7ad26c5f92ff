/*
 * Checkout-counter screen contract that works in both directions. It exposes its date flag, list,
 * empty-state layout, selected filter condition and classes start and end times so other code can
 * read them. It accepts an adapter, the filter conditions to offer, header data with an order
 * type, a string of order ids for withdrawal and a no-permission message.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.CheckstandAdapter;
import selvania.wk.com.storeboxmerchant.entity.checkstand.FilterConditionEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ShopInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface CheckstandView extends BaseAppView {
    int getDateFlag();
    XRecyclerView getRecyclerView();
    RelativeLayout getNoDataView();
    void setAdapterData(CheckstandAdapter adpater);
    void setNoPower(String msg);
    void loadOderHeadData(ShopInfoEntity msg, int ordersType);
    void toWithdrawDeposit(String orderIds);
    void setCondition(List<FilterConditionEntity.DataBean> dataBeans);
  FilterConditionEntity.DataBean getCondition();
    String getClassesStartTime();
    String getClassesEndTime();
}
