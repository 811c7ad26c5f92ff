/*
 * Pairs each data receiver with a no-argument Empty variant, one for DiffOrderNumberEntity and one
 * for NewWaterOrderListEntity. It also declares updateResult, which takes a success flag and an
 * int position, setReason for a list of refuse reasons, and isCallSuccess, which takes an int flag
 * and one order-list item.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DiffOrderNumberEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewWaterOrderListEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface WaterOrderView extends BaseAppView {

    void setDiffOrderNumberEntity(DiffOrderNumberEntity diffOrderNumberEntity);

    void setDiffOrderNumberEntityEmpty();

    void setNewWaterOrderListEntity(NewWaterOrderListEntity newWaterOrderListEntity);

    void setNewWaterOrderListEntityEmpty();

    void updateResult(boolean isSuccess, int position);

    void setReason(List<OrderRefuseReasonEntity> orderRefuseReasonEntities);

    void isCallSuccess(int flag,NewWaterOrderListEntity.OrderListBean orderListBean);
}
