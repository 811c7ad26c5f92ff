/*
 * Callbacks that take a whole MyCommissionEntity, the unwrapped DataBean of HomeNewEntity, and an
 * empty-list signal that carries no data.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.commission;

import selvania.wk.com.storeboxmerchant.entity.commission.HomeNewEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface MyCommissionView extends BaseAppView {
    //数据信息
    void setMyCommissionEntity(MyCommissionEntity entity);
    void emptyListData();

    /**
     * Same parameter type as EarnMethodView.setHomeNewEntity, so one DataBean can feed either
     * view.
     */
    void setHomeNewEntity(HomeNewEntity.DataBean items);
}
