/*
 * Store-selection view: it reports two store counts after an update, receives the final chosen
 * list and exposes its RecyclerView to the presenter.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;

/**
 * 门店选择View
 */

public interface SelectStoreView extends BaseAppView {
    void updataStoreSuccess(int num, int num1);
    void  selecteFinish(List<StoreMessageEntity> list);
    /**
     * Exposing the RecyclerView lets the presenter read or drive the selection directly.
     */
    RecyclerView  getARecyclerView();
}
