/*
 * View contract with a single added operation, setRiderInfo, which takes a RiderLocEntity;
 * everything else comes from BaseAppView.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import selvania.wk.com.storeboxmerchant.entity.workbench.RiderLocEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface RiderLocationView extends BaseAppView {
    void setRiderInfo(RiderLocEntity riderLocEntity);
}
