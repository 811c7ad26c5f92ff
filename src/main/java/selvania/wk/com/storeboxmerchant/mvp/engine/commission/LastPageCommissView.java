/*
 * Callbacks for a commission list: a full CommissionEntity when there is data, or a call with no
 * argument for the empty case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.commission;

import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface LastPageCommissView extends BaseAppView {

    //列表
    void setCommissionEntity(CommissionEntity entity);
    //空列表
    void setEmptyCommissionEntity();

}
