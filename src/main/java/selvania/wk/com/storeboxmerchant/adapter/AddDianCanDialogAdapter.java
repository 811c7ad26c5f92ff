/*
 * Lists in-store food groups for the add-dish dialog, one row per group, each with a nested list
 * run by a DianCanDialogAdapter. The adapter passes itself to every nested adapter as its
 * listener, so a click on a food item arrives in onItemClick. There it is forwarded to the
 * listener given to the constructor, and then every row is redrawn. Only the last row shows
 * tv_shi.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.workbench.DianCanDialogEntity;

/**
 * 添加菜对话框适配器
 */

public class AddDianCanDialogAdapter extends RecyclerView.Adapter<AddDianCanDialogAdapter.ViewHolder> implements DianCanDialogAdapter.ModificationAmountClickListener {
    /**
     * Food groups; each group's getFood_list feeds one nested list.
     */
    private List<DianCanDialogEntity.InstoreFoodBean> mList;
    private Context mContext;
    private int mType;


    public interface AddDialogModificationAmountClickListener{
        void onAddDialogItemClick(DianCanDialogEntity.InstoreFoodBean.FoodListBean bean);
    }

    /**
     * Called without a null check in onItemClick, so the constructor must receive a non-null
     * listener.
     */
    private AddDialogModificationAmountClickListener mClickListener;


    public AddDianCanDialogAdapter(AddDialogModificationAmountClickListener addDialogItemClickListener) {

        this.mClickListener=addDialogItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_diancan_item_dialog, parent, false);
        // Context kept for the nested layout managers built during binding.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddDianCanDialogAdapter.ViewHolder holder, int position) {

        //只在最后一项显示tv_shi
        if (position == mList.size() - 1) {
            holder.tv_shi.setVisibility(View.VISIBLE);
        } else {
            holder.tv_shi.setVisibility(View.GONE);
        }

        holder.recyclerview_add_item.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing this as the listener routes every nested item click back through onItemClick.
        DianCanDialogAdapter dbDialogAdapter = new DianCanDialogAdapter(this);
        holder.recyclerview_add_item.setAdapter(dbDialogAdapter);
        // A fresh nested adapter on each bind means a recycled holder never keeps an earlier
        // group's items.
        dbDialogAdapter.addData(mList.get(position).getFood_list());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void addData(List<DianCanDialogEntity.InstoreFoodBean> foodListBeanList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(foodListBeanList);
        notifyDataSetChanged();
    }

    //回调
    @Override
    public void onItemClick(DianCanDialogEntity.InstoreFoodBean.FoodListBean foodListBean) {
        // Forwards first, so the outer listener can update the food item before the redraw below
        // rebuilds every nested list from the current data.
        mClickListener.onAddDialogItemClick(foodListBean);

        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_add_item)
        RecyclerView recyclerview_add_item;

        @BindView(R.id.tv_shi)
        TextView tv_shi;

        @BindView(R.id.tv_add_dishes_number)
        TextView tv_add_dishes_number;

        @BindView(R.id.tv_top)
        TextView tv_top;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
