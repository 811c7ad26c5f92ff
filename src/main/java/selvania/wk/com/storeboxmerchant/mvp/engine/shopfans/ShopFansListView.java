/*
 * Supplies the list's query state as strings, namely ordering, top field, search word and filter
 * flag. It also switches between data and no-data states.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ShopFansListView extends BaseAppView {

    void setNoData();

    void setHaveData();

    XRecyclerView getAXRecyclerView();

    String getOderState();

    String getOderType();

    String getTopField();

    String getIsTop();

    String getSearchWord();

    String getFilterFlag();
    int getPageNo();
    /**
     * The page number is both read and written through the view, so the view holds the paging
     * state.
     */
    void setPageNo(int pageNo);

}
