/*
 * Shows refund records, one row each with refund number, time, reason, an optional refunder
 * account and a colored status. The list and Context are given at construction; the Context
 * inflates rows and supplies status colors. Times go through DateUtils.getStrDate before display.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.RefundInfoBean;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

public class RefundDetailsAdapter extends RecyclerView.Adapter<RefundDetailsAdapter.RefundDetailsHolder>{

    private Context mContext;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private List<RefundInfoBean> data;

    public RefundDetailsAdapter(Context mContext, List<RefundInfoBean> datas) {
        this.mContext = mContext;
        this.data = datas;
    }

    @Override
    public RefundDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the constructor's Context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_make_money_details, null);
        return new RefundDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(RefundDetailsHolder holder, int position) {
        // Number and time follow fixed Chinese labels; the reason is shown as returned.
        holder.tvRefundNum.setText("退款单号：" + data.get(position).getRefund_num());
        holder.tvRefundTime.setText("退款时间：" + DateUtils.getStrDate(data.get(position).getApply_refund_time()));
        holder.tvRefundReason.setText(data.get(position).getReason());

        // The refunder row is shown only for a record with a refund account and hidden otherwise.
        if (!TextUtils.isEmpty(data.get(position).getRefund_account())){
            holder.rlRefunder.setVisibility(View.VISIBLE);
            holder.tvRefunder.setText(data.get(position).getRefund_account());
        } else {
            // Hiding in this branch matters because rows are recycled; a row shown for an earlier
            // record would otherwise stay visible.
            holder.rlRefunder.setVisibility(View.GONE);
        }

        // Status codes map to text and color: -2 cancelled, -1 failed, 0 in progress and 1
        // succeeded, with only success using green_refund and every other code, unknown ones
        // included, using orange_refund.
        switch (data.get(position).getStatus()){
            case -2:    //退款已取消
                holder.tvRefundStatus.setText("退款已取消");
                holder.tvRefundStatus.setTextColor(mContext.getResources().getColor(R.color.orange_refund));
                break;
            case -1:    //退款失败
                holder.tvRefundStatus.setText("退款失败");
                holder.tvRefundStatus.setTextColor(mContext.getResources().getColor(R.color.orange_refund));
                break;
            case 0:     //退款中
                holder.tvRefundStatus.setText("退款中");
                holder.tvRefundStatus.setTextColor(mContext.getResources().getColor(R.color.orange_refund));
                break;
            case 1:     //退款成功
                holder.tvRefundStatus.setText("退款成功");
                holder.tvRefundStatus.setTextColor(mContext.getResources().getColor(R.color.green_refund));
                break;
            // Any code outside -2 to 1 shows the unknown label, e.g. 2 or -3.
            default:    //未知
                holder.tvRefundStatus.setText("未知");
                holder.tvRefundStatus.setTextColor(mContext.getResources().getColor(R.color.orange_refund));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class RefundDetailsHolder extends RecyclerView.ViewHolder{

        public TextView tvRefundTime;
        public TextView tvRefundReason;
        public TextView tvRefundCount;
        public TextView tvRefundStatus;
        public TextView tvRefunder;
        public TextView tvRefundNum;
        public RelativeLayout rlRefunder;

        public RefundDetailsHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvRefundTime = itemView.findViewById(R.id.tv_refundTime);
            tvRefundReason = itemView.findViewById(R.id.tv_refundReason);
            tvRefundCount = itemView.findViewById(R.id.tv_refundCount);
            tvRefundStatus = itemView.findViewById(R.id.tv_refundStatus);
            tvRefunder = itemView.findViewById(R.id.tv_refunder);
            tvRefundNum = itemView.findViewById(R.id.tv_refundNum);
            rlRefunder = itemView.findViewById(R.id.rl_refunder);
        }
    }
}
