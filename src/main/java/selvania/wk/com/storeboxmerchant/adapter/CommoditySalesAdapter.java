/*
 * Shows daily sales summaries: each row has a date, a quantity, an amount and a nested vertical
 * list of goods, which CommoditySalesItemAdapter fills from that day's entries. addData replaces
 * the list for page 1 and appends for later pages, then refreshes everything. mTime and mDate are
 * scratch fields that each bind overwrites.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesEntity;

public class CommoditySalesAdapter extends RecyclerView.Adapter<CommoditySalesAdapter.ViewHolder> {

    private Context mContext;
    private List<CommoditySalesEntity.ListBean> mList;
    /**
     * Holds only the most recently bound row's goods list.
     */
    private List<CommoditySalesEntity.ListBean.DateBean> mDate;

    /**
     * Holds only the most recently bound row's raw date string.
     */
    private String mTime;

    public CommoditySalesAdapter(Context context) {
        this.mContext = context;
    }

    //判断第一次加载还是加载更多
    public void addData(int currentPage, List<CommoditySalesEntity.ListBean> data) {
        // Page 1 takes the caller's list by reference, and later pages call addAll on that same
        // list. Pages after the first therefore expect page 1 to have set a list that supports
        // adding.
        if (currentPage == 1) {
            mList = data;
        } else {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_sales, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {

            mTime = mList.get(position).getTime();
            // Reads an eight-digit string as four digits of year, two of month and two of day,
            // joined with hyphens. A non-empty string shorter than eight characters throws. When
            // the string is empty, tv_date keeps whatever text the recycled row had.
            if (!TextUtils.isEmpty(mTime) && mTime.length() > 0) {

                String year = mTime.substring(0,4);
                String month = mTime.substring(4,6);
                String day = mTime.substring(6,8);

                holder.tv_date.setText(year+"-"+month+"-"+day);
            }

            holder.tv_volume.setText(Integer.toString(mList.get(position).getShellNum()));
            holder.sales_amount.setText(String.valueOf(mList.get(position).getShellMoney()));

            // A new layout manager is set on every bind. A new item adapter is set only when the
            // day has entries, so with an empty list the nested view keeps the adapter from the
            // row's earlier use.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerview_item.setLayoutManager(linearLayoutManager);

            mDate = mList.get(position).getDate();
            if (mDate != null && mDate.size() > 0) {
                CommoditySalesItemAdapter itemAdapter = new CommoditySalesItemAdapter(mContext, mDate);
                holder.recyclerview_item.setAdapter(itemAdapter);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date;
        TextView tv_volume;
        TextView sales_amount;
        RecyclerView recyclerview_item;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses autoSize here, where the other adapters' holders call auto.
            AutoUtils.autoSize(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_volume = (TextView) itemView.findViewById(R.id.tv_volume);
            sales_amount = (TextView) itemView.findViewById(R.id.sales_amount);
            recyclerview_item = (RecyclerView) itemView.findViewById(R.id.recyclerview_item);
        }
    }
}
