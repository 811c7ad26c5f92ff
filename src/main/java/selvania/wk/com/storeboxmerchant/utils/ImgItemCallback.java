/*
 * Drag-to-reorder callback for an image grid whose adapter shows extra positions after the image
 * list. Positions at or beyond the list size can neither be dragged nor be a drop target. A valid
 * move swaps the two list entries and tells the adapter; swiping does nothing.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;
import java.util.List;

/**
 * 图片列表长按拖拽排序；列表之后的位置（添加按钮）不能拖动，也不能作为目标
 */
public class ImgItemCallback extends ItemTouchHelper.Callback {
    private final List<?> imageList;
    private final RecyclerView.Adapter<?> adapter;

    public ImgItemCallback(List<?> imageList, RecyclerView.Adapter<?> adapter) {
        this.imageList = imageList;
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A holder past the end of the list gets no flags, so a long press does nothing on it.
        if (viewHolder.getAdapterPosition() >= imageList.size()) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from >= imageList.size() || to >= imageList.size()) {
            return false;
        }
        // The list and the adapter must change together; notifying without the swap would show a
        // moved item while the data keeps the old order.
        Collections.swap(imageList, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
