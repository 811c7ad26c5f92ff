/*
 * Contract for a VIP service screen that receives a service entity tagged with an int type, plus a
 * string through setShowWaitSucceed.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.entity.merchant.ShowVipServiceEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface VIPServerView extends BaseAppView {

    void setShowVipServiceEntity(ShowVipServiceEntity showVipServiceEntity, int type);

    void setShowWaitSucceed(String data);

}
