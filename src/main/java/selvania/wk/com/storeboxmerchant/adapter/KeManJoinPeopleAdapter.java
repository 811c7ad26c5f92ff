/*
 * Lists the customers who took part in the activity, one row per ListBean, showing each customer's
 * name, count and last time. The rows come either from setData, which replaces the list, or from
 * addData, which appends a page to it. Both methods redraw every row. getItemCount reports zero
 * until one of them supplies data.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManJoinPeopleEntity;

/**
 * 轻松满参与人数适配器
 */

public class KeManJoinPeopleAdapter extends RecyclerView.Adapter<KeManJoinPeopleAdapter.ViewHolder> {
    /**
     * May be null until data arrives, or after setData(null); addData creates it on demand.
     */
    private List<KeManJoinPeopleEntity.ListBean> returnDetailList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keman_back_money_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeManJoinPeopleEntity.ListBean listBean = returnDetailList.get(position);
        // Each space becomes a line break, so a date and time separated by a space are shown on
        // two lines.
        holder.tvLastTime.setText(listBean.getLast_time().replace(" ", "\n"));
        holder.tvCusSum.setText(listBean.getCount_num());
        // A null or empty nickname is shown as the placeholder 店粉 instead of a blank name.
        if (TextUtils.isEmpty(listBean.getNickname())) {
            holder.tvCustomerName.setText("店粉");
        } else {
            holder.tvCustomerName.setText(listBean.getNickname());
        }
    }

    @Override
    public int getItemCount() {
        // Guards against the null list so the view can be attached before any data is loaded.
        return returnDetailList == null ? 0 : returnDetailList.size();
    }

    /**
     * Appends rather than replaces. After setData, addAll writes into the caller's own list,
     * because that list was stored by reference.
     */
    public void addData(List<KeManJoinPeopleEntity.ListBean> returnDetailList) {
        if (this.returnDetailList == null) this.returnDetailList = new ArrayList<>();
        this.returnDetailList.addAll(returnDetailList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list wholesale, for example on refresh; passing null empties the view.
     */
    public void setData(List<KeManJoinPeopleEntity.ListBean> returnDetailList) {
        this.returnDetailList = returnDetailList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_back_money_sum)
        TextView tvCusSum;
        @BindView(R.id.tv_data_time)
        TextView tvLastTime;

        /**
         * The annotated fields are filled by the binder as soon as ButterKnife.bind runs.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
