/*
 * Exposes the view's widgets, layout manager and incoming Bundle to callers. It accepts the
 * current position and the setNoShopFans and setNoRed calls.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface SelecteAndSendView extends BaseAppView {
    XRecyclerView getXRecyclerView();
    void setNoShopFans();
    Bundle getInBundle();
    void setNoRed();
    LinearLayoutManager getRecyclerViewManager();
    RelativeLayout getNoDataView();
    void setCurrentPosition(int postion);

}
