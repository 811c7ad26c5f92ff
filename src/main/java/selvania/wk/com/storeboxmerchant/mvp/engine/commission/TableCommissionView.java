/*
 * Callbacks that pair a commission list, or its empty case, with header data. The list comes as a
 * whole CommissionEntity, the same as in LastPageCommissView, while the header comes as the
 * unwrapped TableCommissionEntity DataBean.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.commission;

import selvania.wk.com.storeboxmerchant.entity.commission.TableCommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface TableCommissionView extends BaseAppView {

    //列表
    void setCommissionEntity(CommissionEntity entity);
    //空列表
    void setEmptyCommissionEntity();
    //头部信息
    void setTableCommissionEntity(TableCommissionEntity.DataBean entity);
}
