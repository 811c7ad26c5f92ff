/*
 * Shows repayment instalments, one per row, with the period number, repayment time and actual
 * amount. Rows accumulate through addData, and getmList exposes the live list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.LoansEntity;

/**
 * 云付款还款计划：每期的期数、还款时间和实还金额
 */
public class LoansAdapter extends RecyclerView.Adapter<LoansAdapter.ViewHolder> {

    /**
     * Only appended to, so successive pages of instalments build up.
     */
    private List<LoansEntity.ListBean> mList = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<LoansEntity.ListBean> getmList() {
        return mList;
    }

    public void addData(List<LoansEntity.ListBean> list) {
        // A null page adds nothing but still triggers a refresh.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoansEntity.ListBean bean = mList.get(position);
        // The period number is wrapped in the label text; for example, curr_periods 3 shows "第3期".
        holder.tvPeriods.setText("第" + bean.getCurr_periods() + "期");
        holder.tvRepaymentTime.setText(bean.getRepayment_time());
        // The amount string is shown as received, with no formatting or currency sign.
        holder.tvRepaymentFee.setText(bean.getActual_repayment_fee());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPeriods;
        TextView tvRepaymentTime;
        TextView tvRepaymentFee;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvPeriods = (TextView) itemView.findViewById(R.id.tv_periods);
            tvRepaymentTime = (TextView) itemView.findViewById(R.id.tv_repayment_time);
            tvRepaymentFee = (TextView) itemView.findViewById(R.id.tv_repayment_fee);
        }
    }
}
