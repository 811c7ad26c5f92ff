/*
 * Lists the dishes of an order, one row per food entry, with name, quantity and price. addData
 * appends entries to a list created on first use, and onBindViewHolder reads the entry at each
 * position to fill the row's text views.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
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
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;

public class DishesAdapter extends RecyclerView.Adapter<DishesAdapter.ViewHolder> {
    /**
     * Null until the first addData call; getItemCount reports 0 until then.
     */
    private List<NewCommonOderDetailEntity.WmInfoBean.FoodListBean> mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dishes,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewCommonOderDetailEntity.WmInfoBean.FoodListBean foodListBean = mList.get(position);
        holder.tvDishesName.setText(foodListBean.getGoods_name());
        // The quantity is shown with an x in front, for example a goods_num of 3 reads "x3".
        holder.ivNumber.setText("x"+foodListBean.getGoods_num());
        //价格过大时加省略号
        if (Double.parseDouble(foodListBean.getGoods_price())>99999.99){
            holder.tvMoney.setText(foodListBean.getGoods_price() +"...");
        }else {
            holder.tvMoney.setText("" +foodListBean.getGoods_price());
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends to any entries already present instead of replacing them, then redraws every row.
     */
    public void addData(List<NewCommonOderDetailEntity.WmInfoBean.FoodListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
