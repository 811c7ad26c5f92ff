/*
 * Lists a store's assistants with their name and refund permission, and opens the modify-assistant
 * screen when a row is tapped. A tap packs the shop id from shared preferences, the assistant's id
 * and the refund flag into a Bundle and hands it to the hosting activity. mContext is cast to
 * StoreAssistantManagerActivity there, so the adapter must be built with that activity.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.ModifyAssistantActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.StoreAssistantManagerActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreAssistantManagerEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 店员管理适配器
 */
public class StoreAssistantManagerAdapter extends RecyclerView.Adapter<StoreAssistantManagerAdapter.StoreAssistantManagerHolder> {
    /**
     * Used to inflate rows, read shared preferences and, on a tap, cast to the hosting activity.
     */
    private Context mContext;
    private List<StoreAssistantManagerEntity.ListBean> list;


    public StoreAssistantManagerAdapter(Context mContext, List<StoreAssistantManagerEntity.ListBean> list){
        this.mContext = mContext;
        this.list = list;
        // Logs the incoming list, or a marker text when it is null.
        if (list != null){
            Log.i("适配器数据",list.toString());
        }else {
            Log.i("适配器数据","空！！！");
        }


    }


    @Override
    public StoreAssistantManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_assistant_manage,null);
        return new StoreAssistantManagerHolder(view);
    }

    @Override
    public void onBindViewHolder(StoreAssistantManagerHolder holder, final int position) {
        holder.tvAssistantName.setText(list.get(position).getName());
        // Only the string "1" shows refund allowed; any other value, including null, shows refund
        // not allowed.
        if ("1".equals(list.get(position).getIs_refund_power())){
            holder.tvRefundState.setText("可退款");
        }else {
            holder.tvRefundState.setText("不可退款");
        }
        holder.rlItemAssistant.setOnClickListener(new View.OnClickListener() {// 点击跳转店员修改
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The shop id is read from shared preferences at tap time, so it is whatever value
                // is stored when the row is tapped.
                bundle.putString("shop_id", SharePreferenceUtil.getString(mContext,"shop_id"));// 店铺id
                bundle.putString("clerk_id",list.get(position).getClerk_id());// 店员id
                // The refund flag is passed on as the same raw string the entity holds, not as the
                // label shown in the row.
                bundle.putString("is_refund_power",list.get(position).getIs_refund_power());//是否有退款权限
                ((StoreAssistantManagerActivity)mContext).toActivity(ModifyAssistantActivity.class,bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static holder that keeps no reference to the adapter; its fields are public so
     * onBindViewHolder can set them directly.
     */
    public static class StoreAssistantManagerHolder extends RecyclerView.ViewHolder {
        public TextView tvAssistantName;// 店员姓名
        public TextView tvRefundState;// 退款权限状态
        public RelativeLayout rlItemAssistant;// 列表条目


        public StoreAssistantManagerHolder(View view){
            super(view);
            // AutoUtils sizing is applied to the row before its child views are looked up.
            AutoUtils.autoSize(view);
            tvAssistantName = (TextView) view.findViewById(R.id.tv_assistantName);
            tvRefundState = (TextView) view.findViewById(R.id.tv_refundState);
            rlItemAssistant = (RelativeLayout) view.findViewById(R.id.rl_item_assistant);

        }
    }

}
