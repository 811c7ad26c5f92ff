/*
 * updateUI receives a KeManOpenedEntity, while haveNoData receives a message string for the empty
 * case.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.KeManOpenedEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP-已开启 ，或者已结束  页面、
 */
public interface KeManOpenedHaveOveredView extends BaseAppView {

    void updateUI(KeManOpenedEntity entity);
    void haveNoData(String string);
}
