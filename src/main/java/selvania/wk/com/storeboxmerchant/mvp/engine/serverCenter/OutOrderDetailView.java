/*
 * Single-callback contract delivering an order info entity to the order detail screen.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface OutOrderDetailView extends BaseAppView {

    void setOrderInfo(OrderInfoEntity orderInfo);
}
