/*
 * Shows one row per recharge channel, with the channel title, recharge count and amount, and a
 * nested RecyclerView for its sub-channels. Each holder gets a vertical LinearLayoutManager once,
 * when it is built. Every bind then attaches a fresh RecyclerSubChannelAdapter over that bean's
 * getYg_list(). The outer list is supplied through setList and read by reference.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeChannelEntity;

/**
 * 充值渠道统计：每个渠道一行（名称、次数、金额），下面列出其子渠道
 */
public class RechargeChannelAdapter extends RecyclerView.Adapter<RechargeChannelAdapter.ViewHolder> {

    private List<RechargeChannelEntity.DataBean> mList;

    /**
     * Does not notify the adapter, so rows change only after the caller calls notifyDataSetChanged
     * or sets the adapter after this call.
     */
    public void setList(List<RechargeChannelEntity.DataBean> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_channel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RechargeChannelEntity.DataBean bean = mList.get(position);
        holder.tvChannel.setText(bean.getTitle());
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // read as a string resource id.
        holder.tvChannelTimes.setText(String.valueOf(bean.getChargenum()));
        holder.tvChannelMoney.setText(bean.getChargefee());
        // A new sub-adapter is made on every bind, so a recycled row never keeps the sub-channels
        // of the channel it showed before.
        holder.rvSubChannel.setAdapter(new RechargeSubChannelAdapter(bean.getYg_list()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvChannel;
        TextView tvChannelTimes;
        TextView tvChannelMoney;
        RecyclerView rvSubChannel;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvChannel = (TextView) itemView.findViewById(R.id.tv_channel);
            tvChannelTimes = (TextView) itemView.findViewById(R.id.tv_channel_times);
            tvChannelMoney = (TextView) itemView.findViewById(R.id.tv_channel_money);
            rvSubChannel = (RecyclerView) itemView.findViewById(R.id.rv_sub_channel);
            // Set once per holder because a RecyclerView lays out nothing without a layout
            // manager; only the adapter changes on each bind.
            rvSubChannel.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
