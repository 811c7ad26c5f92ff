/*
 * Lists groups of dishes, one row per group, and each row hosts a nested RecyclerView driven by
 * its own DianCanAdapter, which is filled with that group's items. Only the last row shows tv_shi.
 * The context is captured when a holder is created and is reused when rows are bound.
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
import selvania.wk.com.storeboxmerchant.entity.FoodListBean;

/**
 * 加菜点餐列表
 */

public class AddDianCanAdapter extends RecyclerView.Adapter<AddDianCanAdapter.ViewHolder> {

    /**
     * Each element is one group of dishes, rendered as one row with a nested list.
     */
    private List<List<FoodListBean>> mList;

    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_diancan_item, parent, false);
        // Context stored here for the nested layout managers created in onBindViewHolder, so
        // creation must come before binding.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddDianCanAdapter.ViewHolder holder, int position) {

        //只在最后一项显示tv_shi
        if (position == mList.size() - 1) {
            holder.tv_shi.setVisibility(View.VISIBLE);
        } else {
            holder.tv_shi.setVisibility(View.GONE);
        }

        // A fresh layout manager and adapter on every bind replace whatever a recycled holder
        // held, so the nested list always shows the current group.
        holder.item_add_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        DianCanAdapter dianCanAdapter = new DianCanAdapter();
        holder.item_add_recyclerview.setAdapter(dianCanAdapter);
        dianCanAdapter.addData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void addData(List<List<FoodListBean>> foodListBeanList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Appends to the existing groups rather than replacing them.
        mList.addAll(foodListBeanList);
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_add_recyclerview)
        RecyclerView item_add_recyclerview;
        @BindView(R.id.tv_shi)
        TextView tv_shi;

        @BindView(R.id.tv_xu)
        TextView tv_xu;

        @BindView(R.id.tv_item_add_diancan)
        TextView tv_item_add_diancan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
