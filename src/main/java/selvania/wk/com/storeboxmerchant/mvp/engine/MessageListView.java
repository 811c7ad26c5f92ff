/*
 * Message list view: it receives message items and exposes its empty-state layout and
 * XRecyclerView, so the presenter can show or hide them and drive the list directly.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.adapter.MessageListAdapter;
import selvania.wk.com.storeboxmerchant.entity.MessageListEntity;

public interface MessageListView extends BaseAppView{

    void setDataList(List<MessageListEntity.ListBean> list);

    /**
     * The flag decides how the given row holder updates its read state.
     */
    void judgeModifyReadState(int flag, MessageListAdapter.MessageListHolder holder);

    void beginReadMessageDetails();

    /**
     * Overload that opens one message, picked by its list position.
     */
    void beginReadMessageDetails(int position);

    /**
     * Handed to the presenter so it can show this layout when the list is empty.
     */
    RelativeLayout getNoData();

    XRecyclerView getXRecyclerView();
}
