/*
 * Edits dish quantities in an order dialog, where each row has a name, a count, plus and minus
 * buttons and a delete button. Every change writes the new count into the row's FoodListBean and
 * passes that bean to ModificationAmountClickListener, so the caller sees the updated object.
 * Delete reports a count of 0 first, then removes the row and rebinds the rest so their captured
 * positions match again. getmList exposes the live list with all edits applied.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.workbench.DianCanDialogEntity;

public class DianCanDialogAdapter extends RecyclerView.Adapter<DianCanDialogAdapter.ViewHolder> {
    private List<DianCanDialogEntity.InstoreFoodBean.FoodListBean> mList;
ModificationAmountClickListener mClickListener;


    public DianCanDialogAdapter(ModificationAmountClickListener modificationAmountClick) {
        mClickListener = modificationAmountClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dian_can_dialog_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DianCanDialogEntity.InstoreFoodBean.FoodListBean bean = mList.get(position);
        if (TextUtils.isEmpty(bean.getSpec_name())) {
            holder.tvDishName.setText(bean.getFood_name());
        } else {
            holder.tvDishName.setText(bean.getFood_name() + "(" + bean.getSpec_name() + ")");
        }

        holder.tvShopOrderCount.setText(String.valueOf(bean.getFood_num()));
        // The minus button is hidden at a count of 1, so it cannot lower the count below 1;
        // removing a dish goes through delete instead.
        if (bean.getFood_num() == 1) {
            holder.ivSubtract.setVisibility(View.GONE);
        } else {
            holder.ivSubtract.setVisibility(View.VISIBLE);
        }
        // With a single dish left the delete button is hidden, which keeps at least one item in
        // the dialog.
        if (mList.size() == 1) {
            holder.tvDelete.setVisibility(View.GONE);
        }
        setOnClickListener(holder, position);
    }

    private void setOnClickListener(final ViewHolder holder, final int position) {
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivSubtract.setVisibility(View.VISIBLE);
                // The current count is read back from the displayed text, not from the bean; for
                // example, "3" plus one shows "4" and reports 4.
                int count = Integer.parseInt(holder.tvShopOrderCount.getText().toString().trim());
                holder.tvShopOrderCount.setText(String.valueOf(count + 1));
                setItemListener(position, count + 1);
            }
        });
        holder.ivSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(holder.tvShopOrderCount.getText().toString().trim());
                holder.tvShopOrderCount.setText(String.valueOf(count - 1));
                // Going from 2 to 1 hides the minus button again, matching the rule used at bind
                // time.
                if (count - 1 == 1) {
                    holder.ivSubtract.setVisibility(View.GONE);
                }
                setItemListener(position, count - 1);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a count of 0 before the removal, while position still points at this
                // bean.
                setItemListener(position, 0);
                mList.remove(position);//移除数据
                notifyItemRemoved(position);//刷新被删除的地方
                // Rebinding every remaining row refreshes the position that each click listener
                // captured, since rows after the removed one shift up by one.
                notifyItemRangeChanged(0,mList.size());
            }
        });
    }

    private void setItemListener(int position, int count) {
        DianCanDialogEntity.InstoreFoodBean.FoodListBean foodListBean = mList.get(position);
        // Mutates the bean in place, so the listener receives the same object that mList holds.
        foodListBean.setFood_num(count);
        mClickListener.onItemClick(foodListBean);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void addData(List<DianCanDialogEntity.InstoreFoodBean.FoodListBean> foodList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(foodList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDishName;
        ImageView ivAdd;
        TextView tvShopOrderCount;
        ImageView ivSubtract;
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            tvDishName = itemView.findViewById(R.id.tv_dish_name);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvShopOrderCount = itemView.findViewById(R.id.tv_shop_order_count);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivSubtract = itemView.findViewById(R.id.iv_subtract);
        }
    }

    public List<DianCanDialogEntity.InstoreFoodBean.FoodListBean> getmList() {
        return mList;
    }

    public interface ModificationAmountClickListener {
        void onItemClick(DianCanDialogEntity.InstoreFoodBean.FoodListBean foodListBean);
    }
}
