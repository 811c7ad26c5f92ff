/*
 * Shows category entries as a reorderable, single-select list. setClassList appends entries to the
 * held list, and a tap on a row marks only that entry as selected, reports it through OnClick and
 * redraws every row. Pressing a row's sort handle asks the OnStartDragListener to start dragging
 * that holder. The drag callbacks onItemMove and onItemDismiss then work on the same list that
 * getClassList returns, so that list always reflects the order currently shown.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperAdapter;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperViewHolder;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.OnStartDragListener;

public class ClassSortAdapter extends RecyclerView.Adapter<ClassSortAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Null until the first setClassList call; getItemCount counts null as no rows, and
     * getClassList returns null until then.
     */
    private List<GoodsInSaleEntity> classList;

    private OnClick onClick;
    private Context context;
    private OnStartDragListener onDragListener;

    public ClassSortAdapter(OnStartDragListener onDragListener, Context context) {
        this.onDragListener = onDragListener;
        this.context = context;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Appends rather than replaces: two calls with two entries each leave four rows. Only the
     * elements are added to the held list, so later changes to the passed list itself do not show
     * here.
     */
    public void setClassList(final List<GoodsInSaleEntity> list) {
        if (classList == null) {
            classList = new ArrayList<>();
        }
        classList.addAll(list);
        notifyDataSetChanged();
    }

    public List<GoodsInSaleEntity> getClassList() {
        return classList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_classify, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.claText.setText(classList.get(position).getName());
        // 点击条目
        onItemClick(holder);
        // 拖拽按钮
        holder.sortBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts the drag, so dragging begins as soon as the handle is
                // pressed. Returning false leaves the event unconsumed.
                if (MotionEventCompat.
                        getActionMasked(event) ==
                        MotionEvent.
                                ACTION_DOWN) {
                    onDragListener.onStartDrag(holder);
                }
                return false;
            }
        });
        // 选中颜色状态
        if (!classList.get(position).isSelected()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Attaches the click handler that makes the tapped entry the single selection.
     */
    private void onItemClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拖拽移动后条目不会重新绑定，取当前位置
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder has no current slot in the adapter, so there is no
                // entry to select.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Clears every other flag so at most one entry stays selected: tapping index 2 of
                // 4 leaves only index 2 set to true.
                for (int i = 0; i < classList.size(); i++) {
                    if (i != position){
                        classList.get(i).setSelected(false);
                    }else {
                        classList.get(i).setSelected(true);
                    }
                }
                // The listener must have been given through setOnClick before any tap. It receives
                // the entry object after its flag has been set and before the redraw.
                onClick.onItemClick(classList.get(position));
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.classList == null ? 0 : classList.size();
    }

    /**
     * Swaps the two entries in the backing list, then tells the RecyclerView about the move so it
     * animates the rows instead of rebinding them. Returning true reports the move as accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(classList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        notifyDataSetChanged();
    }

    /**
     * Holds the row views and the drag-state backgrounds: onItemSelected turns the row light grey
     * while it is held, and onItemClear sets #f0f0f0 again.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        TextView claText;
        FrameLayout sortBtn;

        ViewHolder(View itemView) {
            super(itemView);
            claText = (TextView) itemView.findViewById(R.id.cla_text);
            sortBtn = (FrameLayout) itemView.findViewById(R.id.sort_btn);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
    }

    /**
     * Called with the tapped entry, whose selected flag is already true.
     */
    public interface OnClick {
        void onItemClick(GoodsInSaleEntity object);
    }
}
