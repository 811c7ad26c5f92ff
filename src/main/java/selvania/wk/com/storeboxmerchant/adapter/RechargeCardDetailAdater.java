/*
 * Turns a list of ConsumeDetailsResult.DataBean records into RecyclerView rows. onCreateViewHolder
 * inflates item_recharge_card_detail, and the ViewHolder rescales it and finds its four TextViews
 * once. onBindViewHolder then fills those views from the bean at that position. The list comes
 * from the constructor and is kept by reference, so the caller owns it and must call a notify
 * method after changing it.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.ConsumeDetailsResult;

/**
 * 顾客储值卡收支明细：type 为 "1" 是充值（+），其他为消费（-），并显示余额
 */
public class RechargeCardDetailAdater extends RecyclerView.Adapter<RechargeCardDetailAdater.ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    private List<ConsumeDetailsResult.DataBean> mList;

    public RechargeCardDetailAdater(Context context, List<ConsumeDetailsResult.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_card_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConsumeDetailsResult.DataBean bean = mList.get(position);
        // Calling equals on the literal means a null type gives false, so the row shows as
        // spending instead of throwing.
        boolean recharge = "1".equals(bean.getType());
        holder.tvType.setText(recharge ? "充值" : "消费");
        holder.tvTime.setText(bean.getCreate_time());
        // The sign is glued in front of the fee text, so a fee of 50.00 shows "+50.00" when type
        // is "1" and "-50.00" for any other type.
        holder.tvFee.setText((recharge ? "+" : "-") + bean.getFee());
        holder.tvBalance.setText("余额：" + bean.getBalance());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TextView tvTime;
        TextView tvFee;
        TextView tvBalance;

        ViewHolder(View itemView) {
            super(itemView);
            // Only the root view's fixed width and height are scaled here; padding, margins and
            // children keep their layout values.
            AutoUtils.autoSize(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvFee = (TextView) itemView.findViewById(R.id.tv_fee);
            tvBalance = (TextView) itemView.findViewById(R.id.tv_balance);
        }
    }
}
