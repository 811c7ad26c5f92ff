/*
 * Callbacks that receive the activity list as a MakeBusinessEntity and a reduce-exists status as
 * an ErrmsgEntity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.MakeBusinessEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 营销活动
 */
public interface MarketingView extends BaseAppView {
    void setActiveList(MakeBusinessEntity activeList);

    void setReduceExistStatus(ErrmsgEntity entity);

}
