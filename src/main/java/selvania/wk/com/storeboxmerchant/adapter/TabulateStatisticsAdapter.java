/*
 * Shows schedule entries, one row per ScheduBean, with its title and time span in one view and its
 * actual fee in another. Data is appended through addData, which rebinds every row.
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
import selvania.wk.com.storeboxmerchant.entity.workbench.TabulateStatisticsEntity;

public class TabulateStatisticsAdapter extends RecyclerView.Adapter<TabulateStatisticsAdapter.ViewHolder> {

    private List<TabulateStatisticsEntity.ScheduBean > mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tabulate_statistics_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TabulateStatisticsEntity.ScheduBean scheduBean = mList.get(position);
        // The label is the title followed by the begin and end times in parentheses. For example,
        // title "Lunch", begin "11:00" and end "14:00" give "Lunch(11:00-14:00)".
        holder.tvTimeItem.setText(scheduBean.getTitle() + "("+scheduBean.getBegin_time()+"-"+scheduBean.getEnd_time() + ")");
        holder.tvMoneyItem.setText(scheduBean.getActual_fee());
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }
    /**
     * Creates the list on first call, so callers never get null.
     */
    public List<TabulateStatisticsEntity.ScheduBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }
    /**
     * Appends after the existing rows, creating the list on first use.
     */
    public void addData(List<TabulateStatisticsEntity.ScheduBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time_item)
        TextView tvTimeItem;
        @BindView(R.id.tv_money_item)
        TextView tvMoneyItem;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
