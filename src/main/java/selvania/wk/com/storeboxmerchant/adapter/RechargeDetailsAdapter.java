/*
 * Shows a pageable list of recharge records, one row per record with a masked phone number,
 * remaining balance, time, person count and recharge amount. Callers feed rows through addData,
 * where page 1 replaces the list and later pages append to it, and each call redraws the whole
 * list. Tapping the phone number opens ShopFansDetailsNewActivity for that record's openid,
 * started from the Context given at construction.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansDetailsNewActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeDetailEntity;

public class RechargeDetailsAdapter extends RecyclerView.Adapter<RechargeDetailsAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stays null until the first addData call; getItemCount and onBindViewHolder treat null or
     * empty as zero rows.
     */
    private List<RechargeDetailEntity.ListBean> data;

    public RechargeDetailsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A page of 1 keeps the given list object itself, so later appends go into the caller's list;
     * any other page appends to the current list, so page 1 has to be loaded first.
     */
    public void addData(int page, List<RechargeDetailEntity.ListBean> data) {
        if (1 == page) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recharge_details, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (data != null && data.size() > 0) {
            // Keeps the characters from index 7 on behind three asterisks, e.g. 12345678901
            // becomes ***8901.
            String phoneNum = "***" + data.get(position).getPhone().substring(7);
            holder.tell_number.setText(phoneNum);
            holder.tv_remaining_sum.setText(data.get(position).getRemainfee());
            holder.tv_data_time.setText(data.get(position).getChargetime());
            holder.tv_share_refresh.setText(data.get(position).getPersonnums());
            holder.tv_recharge_amount.setText(data.get(position).getChargenum());

            holder.tell_number.setOnClickListener(new View.OnClickListener() {
                private String mOpenid;

                @Override
                public void onClick(View v) {
                    // The openid is read at tap time from whatever list data then holds, at the
                    // position this row was bound with.
                    mOpenid = data.get(position).getOpenid();
                    Intent intent = new Intent(mContext, ShopFansDetailsNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", mOpenid);
                    // The extras carry the openid plus a fixed origin of 0.
                    bundle.putInt("origin", 0);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tell_number;
        TextView tv_remaining_sum;
        TextView tv_data_time;
        TextView tv_share_refresh;
        TextView tv_recharge_amount;


        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tell_number = view.findViewById(R.id.tell_number);
            tv_remaining_sum = view.findViewById(R.id.tv_remaining_sum);
            tv_data_time = view.findViewById(R.id.tv_data_time);
            tv_share_refresh = view.findViewById(R.id.tv_share_refresh);
            tv_recharge_amount = view.findViewById(R.id.tv_recharge_amount);
        }
    }
}
