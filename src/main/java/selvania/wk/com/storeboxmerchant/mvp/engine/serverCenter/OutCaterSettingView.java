/*
 * Delivery settings contract: setOutCaterSetting supplies settings for the screen to show, and
 * saveResult reports whether saving them succeeded.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterSettingEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:外卖设置
 */
public interface OutCaterSettingView extends BaseAppView {

    void setOutCaterSetting(OutCaterSettingEntity settingEntity);

    void saveResult(boolean flag);

}
