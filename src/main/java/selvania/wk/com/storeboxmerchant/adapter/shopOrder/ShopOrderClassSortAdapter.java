/*
 * Lists goods categories as rows that can be dragged to reorder them, keeps one category marked as
 * selected, and reports taps. Pressing a row's sort handle asks the OnStartDragListener to start a
 * drag, and onItemMove swaps entries in classList so the list always matches the order on screen;
 * getClassList reads that order back. A tap marks only the tapped category as selected, passes it
 * to the OnClick listener and redraws. onBindViewHolder paints selected rows white and the others
 * grey. setOnClick must be called before any row can be tapped.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperAdapter;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperViewHolder;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.OnStartDragListener;

/**
 * 在线收银分类排序列表
 */

public class ShopOrderClassSortAdapter extends RecyclerView.Adapter<ShopOrderClassSortAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private OnStartDragListener onDragListener;
    private OnClick onClick;
    private Context context;
    /**
     * The element order is the display order and is changed in place by swaps; each element's
     * selected flag sets its row background.
     */
    private List<OnLineGoodsEntity.ListBean> classList;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public ShopOrderClassSortAdapter(OnStartDragListener onStartDragListener, Context context) {
        this.onDragListener = onStartDragListener;
        this.context = context;
    }

    /**
     * Appends rather than replaces, so passing the same categories twice lists them twice;
     * getClassList returns this same list object.
     */
    public void setClassList(List<OnLineGoodsEntity.ListBean> classList) {
        if (this.classList == null) {
            this.classList = new ArrayList<>();
        }
        this.classList.addAll(classList);
        notifyDataSetChanged();
    }

    public List<OnLineGoodsEntity.ListBean> getClassList() {
        return classList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_classify, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.claText.setText(classList.get(position).getCat_name());
        onItemClick(holder, position);
        holder.sortBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN sends the drag request, so a single press on the handle is
                // enough; returning false leaves the event unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    onDragListener.onStartDrag(holder);
                }
                return false;
            }
        });
        // Both branches set a colour because recycled holders would otherwise keep the last row's
        // background.
        if (classList.get(position).isSelected()) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
    }

    /**
     * The position is read from the holder when clicked, so a drag swap without a rebind still
     * acts on the row that was tapped.
     */
    private void onItemClick(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                // Leaves exactly one entry selected; for example, with four entries and a tap on
                // index 2 the flags become false, false, true, false.
                for (int i = 0; i < classList.size(); i++) {
                    if (i != clicked) {
                        classList.get(i).setSelected(false);
                    } else {
                        classList.get(i).setSelected(true);
                    }
                }
                onClick.onItemClick(classList.get(clicked));
                // A full refresh repaints every row, so the previously selected row turns grey.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return classList == null ? 0 : classList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The data is swapped before notifyItemMoved so the list and the moved row stay in step;
        // the move does not rebind rows, which is why the click handler asks the holder for its
        // position.
        Collections.swap(classList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Nothing is removed from classList here; the call only redraws the rows.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        TextView claText;
        FrameLayout sortBtn;

        ViewHolder(View view) {
            super(view);
            claText = (TextView) view.findViewById(R.id.cla_text);
            sortBtn = (FrameLayout) view.findViewById(R.id.sort_btn);
        }

        @Override
        public void onItemSelected() {
            // Light grey marks the row while it is being dragged.
            this.itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Resets to the unselected grey; a selected row gets its white back on its next bind.
            this.itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
    }

    /**
     * The callback receives the category bean itself, not its position.
     */
    public interface OnClick {
        void onItemClick(OnLineGoodsEntity.ListBean listBean);
    }
}
