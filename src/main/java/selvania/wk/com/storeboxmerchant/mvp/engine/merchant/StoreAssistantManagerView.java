/*
 * Exposes the assistant list, its empty-state layout and the add-assistant button, so other code
 * can work on them directly.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface StoreAssistantManagerView extends BaseAppView{
    XRecyclerView getXRecyclerView();
    RelativeLayout getNoData();
    RelativeLayout getAddAssistantBtn();
}
