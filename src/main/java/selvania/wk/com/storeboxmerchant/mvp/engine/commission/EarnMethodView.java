/*
 * Callbacks for one home-data payload, given as the unwrapped HomeNewEntity DataBean, plus two
 * calls with no arguments, one for an empty list and one for an error.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.commission;

import selvania.wk.com.storeboxmerchant.entity.commission.HomeNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface EarnMethodView extends BaseAppView {
    void setHomeNewEntity(HomeNewEntity.DataBean items);

    void emptyListData();
    void error();
}
