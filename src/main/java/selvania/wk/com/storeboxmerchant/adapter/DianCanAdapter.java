/*
 * Lists ordered dishes with a name, quantity and line total. addData appends items to the list,
 * creating the list on first use, and then redraws. Row views are filled by ButterKnife through
 * the ViewHolder's @BindView fields.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.FoodListBean;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;

public class DianCanAdapter extends RecyclerView.Adapter<DianCanAdapter.ViewHolder> {
    private List<FoodListBean> mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dishes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodListBean bean = mList.get(position);
        // Builds the display name from up to two optional parts. With both empty it shows "Rice".
        // With both present it shows "Rice(Large,Spicy)". With only one present it shows
        // "Rice(Large)" or "Rice(Spicy)".
        if (TextUtils.isEmpty(bean.getSpec_name()) && TextUtils.isEmpty(bean.getAttribute_name())) {
            holder.tvDishesName.setText(bean.getFood_name());
        } else if (!TextUtils.isEmpty(bean.getSpec_name()) && !TextUtils.isEmpty(bean.getAttribute_name())) {
            holder.tvDishesName.setText(bean.getFood_name() + "(" + bean.getSpec_name() + "," + bean.getAttribute_name() + ")");
        } else {
            if (!TextUtils.isEmpty(bean.getSpec_name())) {
                holder.tvDishesName.setText(bean.getFood_name() + "(" + bean.getSpec_name() + ")");
            } else {
                holder.tvDishesName.setText(bean.getFood_name() + "(" + bean.getAttribute_name() + ")");
            }
        }

        holder.ivNumber.setText("x" + bean.getFood_num());
        // The line total is unit price times quantity, both parsed from strings; for example,
        // price "12.5" and quantity "3" give 37.5, shown as "￥ 37.50".
        float money = StringUtil.str2Float(bean.getFood_price()) * StringUtil.str2Integer(bean.getFood_num());
        // Totals above 99999.99 still print in full, with "..." appended to mark them as
        // oversized.
        if(money > 99999.99){
            // %.2f rounds to two decimals using the device's default locale.
            holder.tvMoney.setText("￥ " + String.format("%.2f", money)+ "...");
        }else{
            holder.tvMoney.setText("￥ " +String.format("%.2f", money));
        }
    }

    @Override
    public int getItemCount() {
        // Counts mList directly; the list exists once addData has been called.
        return mList.size();
    }

    public void addData(List<FoodListBean> foodList) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(foodList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dishes_name)
        TextView tvDishesName;
        @BindView(R.id.iv_number)
        TextView ivNumber;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.rl_item_assistant)
        RelativeLayout rlItemAssistant;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields before AutoUtils rescales the row.
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }
}
