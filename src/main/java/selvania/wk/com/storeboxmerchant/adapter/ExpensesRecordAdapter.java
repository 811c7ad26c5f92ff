/*
 * Lists expense purchase records, each row showing the purchase time, amount, payment method and
 * order number as labelled text, plus a nested list of the services bought. addData appends
 * records. Each bind hands the record's service items to a new ExpensesRecordPurchasedAdapter in
 * the row's inner RecyclerView. mContext is set when a row is created and is used for the inner
 * list's layout manager.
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
import selvania.wk.com.storeboxmerchant.entity.merchant.ExpensesRecordEntity;

public class ExpensesRecordAdapter extends RecyclerView.Adapter<ExpensesRecordAdapter.ViewHolder> {
    private List<ExpensesRecordEntity> mList;
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expenses_record_item, parent, false);
        mContext = parent.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpensesRecordEntity bean = mList.get(position);
        // Each line is a fixed label followed by the field's value; for example, the amount line
        // reads "支付金额: " followed by the amount.
        holder.tvBuyTime.setText("购买时间: " + bean.getPayment_time());
        holder.tvBuyAmount.setText("支付金额: " + bean.getVip_pay());
        holder.tvBuyMethod.setText("支付方式: " + bean.getPay_method());
        holder.tvBuyNumber.setText("订单编号: " + bean.getOut_trade_no());
        // A fresh inner adapter is made on each bind because
        // ExpensesRecordPurchasedAdapter.addData appends. Reusing the recycled row's adapter would
        // stack the previous record's items onto this one.
        if (null != bean.getService_item_content()) {
            holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            ExpensesRecordPurchasedAdapter adapter = new ExpensesRecordPurchasedAdapter();
            holder.recyclerview.setAdapter(adapter);
            adapter.addData(bean.getService_item_content());
        }
    }

    /**
     * Creates the list on first use, so callers never receive null.
     */
    public List<ExpensesRecordEntity> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Appends and then redraws every row. The argument must be non-null.
     */
    public void addData(List<ExpensesRecordEntity> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_buy_time)
        TextView tvBuyTime;
        @BindView(R.id.tv_buy_amount)
        TextView tvBuyAmount;
        @BindView(R.id.tv_buy_method)
        TextView tvBuyMethod;
        @BindView(R.id.tv_buy_number)
        TextView tvBuyNumber;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }
}
