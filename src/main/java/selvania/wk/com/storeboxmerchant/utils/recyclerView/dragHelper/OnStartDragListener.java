package selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper;

import android.support.v7.widget.RecyclerView;

/**
 * 按下拖动把手时请求开始拖动该行
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
