package selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper;

/**
 * 由 ViewHolder 实现，在开始拖动和拖动结束时改变外观
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
