/*
 * Shows settlement records as rows of time, amount and a status label. The label's text, colour
 * and background come from the record's status code: 0 to 2 read as in progress, 3 as settled, and
 * 4 or 5 as failed. New records can be put in front of the list with addTopData or appended with
 * addData, and each call redraws all rows.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.SettlementOrderListBean;

public class AutoClearAdapter extends RecyclerView.Adapter<AutoClearAdapter.ViewHolder> {

    private List<SettlementOrderListBean> mList;

    private Context mContext;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_clear_item_layout, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv_settlement_data.setText(mList.get(position).getSettlement_time());
        holder.tv_settlement_amount.setText(mList.get(position).getSettlement_amount());

        // Codes outside 0–5 match no case, and the label is left as it was.
        switch (mList.get(position).getSettlement_status()){
            case 0:
            case 1:
            case 2:
                setStatus(holder, "结算中", R.color.c_ffa800, R.drawable.shape_indecator_bg_pale_yellow);
                break;
            case 3:
                setStatus(holder, "已结算", R.color.c_0cc295, R.drawable.shape_indecator_bg_green);
                break;
            case 4:
            case 5:
                setStatus(holder, "结算失败", R.color.c_ff4f40, R.drawable.shape_indecator_bg_pink);
                break;
        }
    }

    /**
     * Sets text, text colour and background together, so the three always match one status.
     */
    private void setStatus(ViewHolder holder, String status, int textColor, int background) {
        holder.tv_type.setText(status);
        // Uses the context saved in onCreateViewHolder, which always runs before any bind.
        holder.tv_type.setTextColor(mContext.getResources().getColor(textColor));
        holder.tv_type.setBackgroundResource(background);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Inserts ahead of the current rows in their given order; for example, [c] followed by
     * addTopData([a, b]) gives [a, b, c].
     */
    public void addTopData(List<SettlementOrderListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(0, list);
        notifyDataSetChanged();
    }

    public void addData(List<SettlementOrderListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Appends after the existing rows, keeping their order.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Creates the list on demand, so callers get a list even before any data is loaded.
     */
    public List<SettlementOrderListBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_settlement_data;
        private TextView tv_settlement_amount;
        private TextView tv_type;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            tv_settlement_data = (TextView) view.findViewById(R.id.tv_settlement_data);
            tv_settlement_amount = (TextView) view.findViewById(R.id.tv_settlement_amount);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
        }
    }
}
