/*
 * Shows one row per day of an activity's statistics, filled from
 * KeManActOrderEntity.ArrPerdayBean. setData replaces the list and redraws everything. Each bind
 * puts the raw values into fixed templates with 元, 单 or 新增参与…人 around them.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActOrderEntity;

/**
 * 轻松满每日统计数据适配器
 */

public class KeManStatisticsAdapter extends RecyclerView.Adapter<KeManStatisticsAdapter.ViewHolder> {

    /**
     * Stored by reference from setData; null means no rows.
     */
    private List<KeManActOrderEntity.ArrPerdayBean> dailyStatisticsList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keman_act_daily_info
                , parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Assumes position is within the current list, as the count returned by getItemCount
        // ensures.
        KeManActOrderEntity.ArrPerdayBean dailyEntity = dailyStatisticsList.get(position);

        holder.tvKemanActStatisticsDate.setText(dailyEntity.getDay());
        // Values are inserted exactly as received, without the decimal conversion the history
        // adapter applies; a value of "12.5" appears as "12.5元".
        holder.tvKemanActualIncome.setText(String.format("%s元", dailyEntity.getTotal_amount_paid()));
        holder.tvKemanOrderNum.setText(String.format("%s单", dailyEntity.getOrder_num()));
        // The new-participant count is placed inside the sentence template, for example 3 gives
        // 新增参与3人.
        holder.tvKemanNewAdd.setText(String.format("新增参与%s人", dailyEntity.getNewly_add_participants_number()));
        holder.tvDueMoney.setText(String.format("%s元",dailyEntity.getTotal_fee()));
        holder.tvDiscountMoney.setText(String.format("%s元",dailyEntity.getMerchant_discount_price()));
        holder.tvCoalitionMoney.setText(String.format("%s元",dailyEntity.getDianlf_sum_commission()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dailyStatisticsList == null ? 0 : dailyStatisticsList.size();
    }

    /**
     * Swaps in the caller's list as is and redraws every row.
     */
    public void setData(List<KeManActOrderEntity.ArrPerdayBean> arrPerday) {
        this.dailyStatisticsList = arrPerday;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_keman_act_statistics_date)
        TextView tvKemanActStatisticsDate;
        @BindView(R.id.tv_keman_actual_income)
        TextView tvKemanActualIncome;
        @BindView(R.id.tv_keman_order_num)
        TextView tvKemanOrderNum;
        @BindView(R.id.tv_keman_order_new_add)
        TextView tvKemanNewAdd;
        @BindView(R.id.tv_due_money)
        TextView tvDueMoney;
        @BindView(R.id.tv_discounts_money)
        TextView tvDiscountMoney;
        @BindView(R.id.tv_coalition_money)
        TextView tvCoalitionMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
