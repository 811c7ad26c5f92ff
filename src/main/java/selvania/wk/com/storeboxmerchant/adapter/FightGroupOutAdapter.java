/*
 * Lists wallet transfer-out records by time, amount and status. Records accumulate through
 * addData. Each bind turns the string status into a label and shows the amount as an outflow.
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
import selvania.wk.com.storeboxmerchant.entity.merchant.WalletLogEntity;

/**
 * 拼团钱包转出记录：时间、金额、状态（1 成功，2 失败，其他处理中）
 */
public class FightGroupOutAdapter extends RecyclerView.Adapter<FightGroupOutAdapter.ViewHolder> {

    /**
     * Appended to only, so successive pages of records build up in arrival order.
     */
    private List<WalletLogEntity> mList = new ArrayList<>();

    public void addData(List<WalletLogEntity> list) {
        // The list passed in must be non-null, because addAll is called on it directly.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fight_group_out, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalletLogEntity entity = mList.get(position);
        holder.tvTime.setText(entity.getCreate_time());
        // A minus sign is always prepended because every row is money leaving the wallet; the
        // amount string itself is shown as given.
        holder.tvMoney.setText("-" + entity.getMoney());
        // Status is compared as a string with the literal first, so a null status does not throw
        // and falls through to "处理中", as does any value such as "3".
        if ("1".equals(entity.getStatus())) {
            holder.tvStatus.setText("转出成功");
        } else if ("2".equals(entity.getStatus())) {
            holder.tvStatus.setText("转出失败");
        } else {
            holder.tvStatus.setText("处理中");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvMoney;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
