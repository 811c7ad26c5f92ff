/*
 * Lists the sub-channels of one recharge channel, each row showing a name, a recharge count and a
 * recharge amount. The list is handed over once in the constructor and kept as given, with no
 * method here to replace it. Row views are bound through ButterKnife, which fills the holder's
 * annotated fields when the holder is built.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeChannelEntity;

public class RechargeSubChannelAdapter extends RecyclerView.Adapter<RechargeSubChannelAdapter.SubChannelHolder> {
    private List<RechargeChannelEntity.DataBean.YgListBean> subChannelList;

    public RechargeSubChannelAdapter(List<RechargeChannelEntity.DataBean.YgListBean> subChannelList) {
        this.subChannelList = subChannelList;
    }

    @Override
    public SubChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_channel_sub, null, false);
        SubChannelHolder viewHolder = new SubChannelHolder(inflatView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SubChannelHolder holder, int position) {
        RechargeChannelEntity.DataBean.YgListBean ygListBean = subChannelList.get(position);
        holder.tvSubChannel.setText(ygListBean.getName());
        // The count goes through String.valueOf before setText, while the amount on the next line
        // is passed to setText as returned.
        holder.tvSubChannelTimes.setText(String.valueOf(ygListBean.getChargenum()));
        holder.tvSubChannelMoney.setText(ygListBean.getChargefee());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return subChannelList == null ? 0 : subChannelList.size();
    }

    static class SubChannelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_channel)
        TextView tvSubChannel;
        @BindView(R.id.tv_sub_channel_times)
        TextView tvSubChannelTimes;
        @BindView(R.id.tv_sub_channel_money)
        TextView tvSubChannelMoney;

        /**
         * ButterKnife.bind has to run here so the annotated fields are set before onBindViewHolder
         * reads them.
         */
        public SubChannelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
