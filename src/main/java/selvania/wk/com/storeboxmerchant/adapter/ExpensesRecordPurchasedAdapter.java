/*
 * Shows the services bought in one expense record as a vertical list inside that record's row.
 * ExpensesRecordAdapter creates one adapter per bind and fills it through addData. Each row shows
 * the service name and its time text, with a separator after every row except the last.
 */
package selvania.wk.com.storeboxmerchant.adapter;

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
import selvania.wk.com.storeboxmerchant.entity.merchant.ExpensesRecordEntity;

public class ExpensesRecordPurchasedAdapter extends RecyclerView.Adapter<ExpensesRecordPurchasedAdapter.ViewHolder> {
    private List<ExpensesRecordEntity.ServiceItemContentBean> mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expenses_record_purchased_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExpensesRecordEntity.ServiceItemContentBean bean = mList.get(position);
        holder.tvServiceItem.setText(bean.getService_item());
        holder.tvTimeItem.setText(bean.getService_time_times());
        // the last item has no separator line
        holder.tvEndLine.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Creates the list on first use, so callers never receive null.
     */
    public List<ExpensesRecordEntity.ServiceItemContentBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Appends and then redraws every row, which keeps the separators right. For example, with 2
     * items the row at position 1 hides its line; after 1 more is added, that row is rebound with
     * its line visible, and position 2 hides its line instead.
     */
    public void addData(List<ExpensesRecordEntity.ServiceItemContentBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service_item)
        TextView tvServiceItem;
        @BindView(R.id.tv_time_item)
        TextView tvTimeItem;
        @BindView(R.id.tv_end_line)
        TextView tvEndLine;

        /**
         * ButterKnife.bind assigns the three view fields, and AutoUtils.auto is then applied to
         * the row.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }
}
