/*
 * Extends BaseAppView with two operations: receiving an OutCaterCountEntity, and shou_btn, which
 * takes an int type and returns nothing.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.workbench;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface WorkBenchView extends BaseAppView {
    void setOutCaterInfo(OutCaterCountEntity outCaterCountEntity);

    void shou_btn(int type);
}
