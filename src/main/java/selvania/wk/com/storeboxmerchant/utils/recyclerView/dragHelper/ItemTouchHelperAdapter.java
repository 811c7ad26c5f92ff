package selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper;

/**
 * 由适配器实现，接收拖动换位和滑动删除
 */
public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
