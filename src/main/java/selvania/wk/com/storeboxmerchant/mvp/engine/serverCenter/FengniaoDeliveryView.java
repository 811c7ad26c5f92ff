/*
 * Delivery service contract with one callback that takes no arguments, so its result carries no
 * payload.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:蜂鸟配送
 */
public interface FengniaoDeliveryView extends BaseAppView {

    void openService();//打开服务结果

}
