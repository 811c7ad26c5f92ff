/*
 * Order list contract: the screen receives the order list and the refusal reasons, and
 * updateResult pairs each outcome with the position of the affected item, so only that entry needs
 * refreshing.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:外卖订单
 */
public interface OutOrderView extends BaseAppView {

    void setOrderList(OutOrderEntity orderList);//订单列表数据
    void setReason(List<OrderRefuseReasonEntity> reason);//拒单信息


    void updateResult(boolean flag, int position);  //更新结果

}
