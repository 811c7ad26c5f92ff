package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * Order list adapter whose buttons, clicks and status text depend on the operationType chosen at
 * construction.
 */
public class OutOrderAdapter extends RecyclerView.Adapter<OutOrderAdapter.ViewHolder> {

    private Context context;
    private List<OutOrderEntity.ListBean> orderList;
    private int operationType;
    private ModuleClickListener clickListener;

    public static final int ORDER_REFUSE = 0;
    public static final int ORDER_ACCEPT = 1;
    public static final int ORDER_REFUND = 2;
    public static final int ORDER_CONFIRM_DELIVERY = 3;
    public static final int ORDER_INFO = 4;

    public OutOrderAdapter(Context context, ModuleClickListener clickListener, int operationType) {
        this.context = context;
        this.clickListener = clickListener;
        this.operationType = operationType;
    }

    /**
     * Appends to the current list without notifying; callers must refresh the adapter themselves.
     */
    public void addData(List<OutOrderEntity.ListBean> data) {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        orderList.addAll(data);
    }

    @Override
    public OutOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_order, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OutOrderAdapter.ViewHolder holder, final int position) {
        holder.outOrderNumber.setText("订单号：" + orderList.get(position).getOrder_num());
        Glide.with(context).load(orderList.get(position).getHeadimgurl()).into(holder.outOrderImage);
        holder.outOrderUserName.setText(orderList.get(position).getReceiver_name());
        setStatus(holder, orderList.get(position));
        // The top spacer hides only on the first row, and never in refund mode.
        if (operationType != ORDER_REFUND && position == 0) {
            holder.topView.setVisibility(View.GONE);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
        }

        // Card payments show cash and card amounts on two lines and relabel the refund button;
        // non-card orders show the single total.
        if(orderList.get(position).getIs_card()==0){
            holder.outOrderPrice.setVisibility(View.VISIBLE);
            holder.tvCardPayMoney.setVisibility(View.GONE);
            holder.outOrderPrice.setText(orderList.get(position).getTotal_fee());
            holder.outOrderPrice.setTextSize(90);
            holder.btnOrderRefund.setText("退款");
        }else{
            holder.btnOrderRefund.setText("全退");
            holder.outOrderPrice.setVisibility(View.GONE);
            holder.tvCardPayMoney.setVisibility(View.VISIBLE);
            holder.tvCardPayMoney.setText("+"+ orderList.get(position).getTotal_fee() + "(现金)"+"\n"+"+"+orderList.get(position).getCard_fee()+"(储值卡)");
        }

        if (operationType == ORDER_ACCEPT) {
            // In accept mode, orders older than a day lose the arrow and are not clickable.
            // setClickable(false) leaves any click listener from a recycled row in place.
            if (isOverOneDay(orderList.get(position).getWm_create_time())) {
                holder.itemArrow.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
            } else {
                holder.itemArrow.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captured position is the bind-time index; it stays correct only while
                        // the list isn't reordered without rebinding.
                        clickListener.onItemClick(orderList.get(position), ORDER_INFO);
                    }
                });
            }
        } else if (operationType != ORDER_CONFIRM_DELIVERY) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(orderList.get(position), ORDER_INFO);
                }
            });
        }
        // The refund button is hidden when the switch is "0" and, in accept mode where the holder
        // shows it, shown again otherwise, so a recycled row does not keep it hidden.
        if("0".equals(orderList.get(position).getRefund_switch_status())){
            holder.btnOrderRefund.setVisibility(View.GONE);
        }else if (operationType == ORDER_ACCEPT) {
            holder.btnOrderRefund.setVisibility(View.VISIBLE);
        }
        holder.btnConfirmDeliveryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(orderList.get(position), ORDER_CONFIRM_DELIVERY);
            }
        });
        holder.btnRefuseOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(orderList.get(position), ORDER_REFUSE);
            }
        });
        holder.btnOrderRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(orderList.get(position), ORDER_REFUND);
            }
        });
        holder.btnOrderReceiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(orderList.get(position), ORDER_ACCEPT);
            }
        });
    }

    private boolean isOverOneDay(String orderTimeString) {
        // Treats currentSubTime's result divided by 60 as hours; the order counts as over a day at
        // 24 or more.
        return DateUtils.currentSubTime(Long.valueOf(orderTimeString)) / 60 >= 24;
    }

    private CharSequence timeStringConvert(String parentString, String timeMillis) {
        return parentString + DateUtils.getStrDate(timeMillis, "yyyy-MM-dd HH:mm:ss");
    }

    private void setStatus(ViewHolder holder, OutOrderEntity.ListBean listBean) {
        // The ORDER_ACCEPT and ORDER_REFUND modes show a fixed status.
        if (operationType == ORDER_ACCEPT) {
            holder.outOrderState.setText("进行中");
            holder.outOrderTime.setText(timeStringConvert("接单时间：", listBean.getStatus_create_time()));
        } else if (operationType == ORDER_REFUND) {
            holder.outOrderState.setText("已送达");
            holder.outOrderTime.setText(timeStringConvert("送达时间：", listBean.getStatus_create_time()));
        } else {
            // Integer.valueOf throws on a non-numeric or null status; unlisted codes leave the
            // previous row's text.
            switch (Integer.valueOf(listBean.getStatus())) {
                case 0:
                    holder.outOrderState.setText("未支付");
                    holder.outOrderTime.setText(timeStringConvert("下单时间：", listBean.getWm_create_time()));
                    break;
                case 1:
                    holder.outOrderState.setText("已支付");
                    holder.outOrderTime.setText(timeStringConvert("下单时间：", listBean.getWm_create_time()));
                    break;
                case 2:
                    holder.outOrderState.setText("已接单");
                    holder.outOrderTime.setText(timeStringConvert("接单时间：", listBean.getStatus_create_time()));
                    break;
                case 3:
                    holder.outOrderState.setText("已拒绝");
                    holder.outOrderTime.setText(timeStringConvert("下单时间：", listBean.getWm_create_time()));
                    break;
                case 4:
                    holder.outOrderState.setText("已取消");
                    holder.outOrderTime.setText(timeStringConvert("下单时间：", listBean.getWm_create_time()));
                    break;
                case 5:
                    holder.outOrderState.setText("已取消");
                    holder.outOrderTime.setText(timeStringConvert("下单时间：", listBean.getWm_create_time()));
                    break;
                case 6:
                    holder.outOrderState.setText("已送达");
                    holder.outOrderTime.setText(timeStringConvert("送达时间：", listBean.getStatus_create_time()));
                    break;
                case 7:
                    holder.outOrderState.setText("已退款");
                    holder.outOrderTime.setText(timeStringConvert("接单时间：", listBean.getStatus_create_time()));
                    break;
                case 8:
                    holder.outOrderState.setText("已退款");
                    holder.outOrderTime.setText(timeStringConvert("接单时间：", listBean.getStatus_create_time()));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return (orderList == null) ? 0 : orderList.size();
    }

    /**
     * viewId carries one of the ORDER_* constants, telling the listener which action was chosen.
     */
    public interface ModuleClickListener {
        void onItemClick(OutOrderEntity.ListBean listBean, int viewId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.out_order_number)
        TextView outOrderNumber;
        @BindView(R.id.out_order_state)
        TextView outOrderState;
        @BindView(R.id.out_order_image)
        CircleImageView outOrderImage;
        @BindView(R.id.out_order_user_name)
        TextView outOrderUserName;
        @BindView(R.id.out_order_price)
        TextView outOrderPrice;
        @BindView(R.id.out_order_time)
        TextView outOrderTime;
        @BindView(R.id.btn_refuse_order)
        TextView btnRefuseOrder;
        @BindView(R.id.btn_order_receiving)
        TextView btnOrderReceiving;
        @BindView(R.id.btn_order_refund)
        TextView btnOrderRefund;
        @BindView(R.id.btn_confirm_delivery_order)
        TextView btnConfirmDeliveryOrder;
        @BindView(R.id.out_order_operation_layout)
        LinearLayout outOrderOperationLayout;
        @BindView(R.id.order_item_top_view)
        View topView;
        @BindView(R.id.order_item_arrow)
        ImageView itemArrow;
        @BindView(R.id.out_order_card_money)
        TextView tvCardPayMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Scales the inflated views once for the screen before mode-specific visibility is
            // set.
            AutoUtils.autoSize(itemView);

            // Visibility chosen here is per holder, not per bind, because operationType is fixed
            // for the adapter.
            if (operationType == ORDER_REFUSE) {
                btnRefuseOrder.setVisibility(View.VISIBLE);
                btnOrderReceiving.setVisibility(View.VISIBLE);
            } else if (operationType == ORDER_ACCEPT) {
                btnConfirmDeliveryOrder.setVisibility(View.VISIBLE);
                btnOrderRefund.setVisibility(View.VISIBLE);
            } else if (operationType == ORDER_CONFIRM_DELIVERY) {
                itemArrow.setVisibility(View.GONE);
            }
        }
    }
}
