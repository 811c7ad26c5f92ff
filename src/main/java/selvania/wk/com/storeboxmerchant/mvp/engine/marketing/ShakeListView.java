/*
 * Single callback delivering a shake entity to the view, with no empty or error path declared.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShakeListView extends BaseAppView {
    void setShakeList(ShakeEntity shakeEntity);
}
