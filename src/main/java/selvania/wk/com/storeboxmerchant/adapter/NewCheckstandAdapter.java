/*
 * Shows mixed order rows whose kind comes from order_type: 2 is takeout, 3 is an in-store order,
 * and anything else is a scan payment. onBindViewHolder fills the common fields, hides all four
 * action buttons, then shows only those that fit the type and status. Button taps go to the
 * OutClickListener with the position and bean. A row tap opens the detail screen picked by the
 * same type rule and passes draft_id. setData replaces the rows and addData appends to them.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewDianCanActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewScanCodeActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewWaterOrderListEntity;

/**
 * 工作台订单流水：order_type 2 外卖、3 点单、其他扫码。
 * 外卖待接单(status 1)显示拒单/接单，进行中(2)显示确认送达；点单显示呼叫按钮。
 * 点击一行按类型打开对应的订单详情。
 */
public class NewCheckstandAdapter extends RecyclerView.Adapter<NewCheckstandAdapter.ViewHolder> {

    /**
     * order_type values that get special handling; every other value is treated as a scan payment.
     */
    private static final int TYPE_OUT = 2;
    private static final int TYPE_DIANCAN = 3;

    private List<NewWaterOrderListEntity.OrderListBean> mList = new ArrayList<>();
    /**
     * Called without a null check by every button handler, so a non-null listener is required.
     */
    private OutClickListener mListener;

    public interface OutClickListener {
        void onRefuseItemClick(int position, NewWaterOrderListEntity.OrderListBean entity);

        void onReceivingItemClick(int position, NewWaterOrderListEntity.OrderListBean entity);

        void onDeliveryItemClick(int position, NewWaterOrderListEntity.OrderListBean entity);

        void onCallClick(int position, NewWaterOrderListEntity.OrderListBean entity);
    }

    public NewCheckstandAdapter(OutClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Returns the live list, so callers can read or edit rows by the position passed to the
     * listener.
     */
    public List<NewWaterOrderListEntity.OrderListBean> getData() {
        return mList;
    }

    public void setData(List<NewWaterOrderListEntity.OrderListBean> list) {
        // Clearing first and then reusing addData gives a single refresh for a full replacement.
        mList.clear();
        addData(list);
    }

    public void addData(List<NewWaterOrderListEntity.OrderListBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_checkstand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NewWaterOrderListEntity.OrderListBean bean = mList.get(position);
        holder.tvOrderTime.setText(bean.getCreate_time());
        holder.tvOrderNum.setText("订单号：" + bean.getOrder_num());
        holder.tvOrderMoney.setText("¥" + bean.getTotal_price());
        holder.tvStickName.setText(bean.getStick_name());
        // The stick name is hidden when it is null or empty, so no blank line is left.
        holder.tvStickName.setVisibility(TextUtils.isEmpty(bean.getStick_name()) ? View.GONE : View.VISIBLE);
        // Holders are recycled, so every button is hidden first; otherwise a row that earlier
        // showed accept or deliver buttons would keep them for an unrelated order.
        holder.btnRefuse.setVisibility(View.GONE);
        holder.btnReceiving.setVisibility(View.GONE);
        holder.btnDelivery.setVisibility(View.GONE);
        holder.btnCall.setVisibility(View.GONE);

        if (TYPE_OUT == bean.getOrder_type()) {
            holder.tvOrderType.setText("外卖");
            holder.tvOrderStatus.setText(outStatus(bean.getStatus()));
            // Status 1 (pending) shows refuse and accept, status 2 (in progress) shows confirm
            // delivery, and any other takeout status shows no buttons.
            if (1 == bean.getStatus()) {
                holder.btnRefuse.setVisibility(View.VISIBLE);
                holder.btnReceiving.setVisibility(View.VISIBLE);
            } else if (2 == bean.getStatus()) {
                holder.btnDelivery.setVisibility(View.VISIBLE);
            }
        } else if (TYPE_DIANCAN == bean.getOrder_type()) {
            holder.tvOrderType.setText("点单");
            // Only pay_status 1 reads as paid; every other value shows as unpaid.
            holder.tvOrderStatus.setText(1 == bean.getPay_status() ? "已支付" : "未付款");
            holder.btnCall.setVisibility(View.VISIBLE);
            // store_is_tip 0 means no call has been made yet; any other value relabels the button
            // as a repeat call.
            holder.btnCall.setText(0 == bean.getStore_is_tip() ? "呼叫" : "再次呼叫");
        } else {
            holder.tvOrderType.setText("扫码");
            // Only is_refund 1 shows the refund label; otherwise the order reads as paid.
            holder.tvOrderStatus.setText(1 == bean.getIs_refund() ? "有退款" : "已支付");
        }

        // Handlers are attached to all four buttons, but only the visible ones can be tapped.
        holder.btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                mListener.onRefuseItemClick(position, bean);
            }
        });
        holder.btnReceiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onReceivingItemClick(position, bean);
            }
        });
        holder.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDeliveryItemClick(position, bean);
            }
        });
        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCallClick(position, bean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                // Uses the same type rule as the label. For example, type 2 opens NewOutActivity,
                // type 3 opens NewDianCanActivity, and type 1 or any other value opens
                // NewScanCodeActivity.
                Class<?> target = TYPE_OUT == bean.getOrder_type() ? NewOutActivity.class
                        : TYPE_DIANCAN == bean.getOrder_type() ? NewDianCanActivity.class : NewScanCodeActivity.class;
                Intent intent = new Intent(context, target);
                // draft_id is the only extra, so each detail screen has to load the order from it.
                intent.putExtra("draft_id", bean.getDraft_id());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 外卖状态：1 待接单，2 进行中，3 已拒单，4 已取消，6 已送达
     */
    private static String outStatus(int status) {
        // Status 5 and any value not listed map to "其他".
        switch (status) {
            case 1:
                return "待接单";
            case 2:
                return "进行中";
            case 3:
                return "已拒单";
            case 4:
                return "已取消";
            case 6:
                return "已送达";
            default:
                return "其他";
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderType;
        TextView tvOrderTime;
        TextView tvOrderNum;
        TextView tvOrderMoney;
        TextView tvOrderStatus;
        TextView tvStickName;
        TextView btnRefuse;
        TextView btnReceiving;
        TextView btnDelivery;
        TextView btnCall;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvOrderType = (TextView) itemView.findViewById(R.id.tv_order_type);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            tvOrderMoney = (TextView) itemView.findViewById(R.id.tv_order_money);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);
            tvStickName = (TextView) itemView.findViewById(R.id.tv_stick_name);
            btnRefuse = (TextView) itemView.findViewById(R.id.btn_refuse);
            btnReceiving = (TextView) itemView.findViewById(R.id.btn_receiving);
            btnDelivery = (TextView) itemView.findViewById(R.id.btn_delivery);
            btnCall = (TextView) itemView.findViewById(R.id.btn_call);
        }
    }
}
