/*
 * Shows shop orders in a RecyclerView, one row per order with its number, avatar, nickname,
 * status, time, amount and table name, and opens an order screen when a row is tapped. The
 * operationType given to the constructor decides how setStatus labels each row, whether the arrow
 * is hidden and whether rows respond to taps. filterType and isReconciliation, set later, decide
 * which screen a tap opens and what it receives. Rows come from addData, which only appends to
 * orderList, so the caller must trigger the redraw; until the first batch arrives getItemCount
 * reports zero.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewDianCanActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewScanCodeActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListEntity;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * 门店收银Adapter
 */

public class ShopOrderAdapter extends RecyclerView.Adapter<ShopOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * In setStatus the values 1, 2 and anything else each pick a different status text; the value
     * 3 also hides the arrow and turns off taps.
     */
    private int operationType;
    private List<ShopOrderListEntity.ListBean> orderList;
    /**
     * Sent as an extra only when filterType is 5.
     */
    private boolean isReconciliation;


    public void setReconciliation(boolean reconciliation) {
        isReconciliation = reconciliation;
        // The click listeners read this field when tapped, not when bound, so rows bound earlier
        // also use the new value.
        notifyDataSetChanged();
    }

    /**
     * Picks the screen a tapped row opens: 2, 5, or any other value, including 4.
     */
    private int filterType;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        notifyDataSetChanged();
    }

    public ShopOrderAdapter(Context context, int operationType) {
        this.context = context;
        this.operationType = operationType;
    }

    public void addData(final List<ShopOrderListEntity.ListBean> list) {
        // The list is created on the first call so later pages append to the same list; loading
        // the same page twice shows its orders twice.
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        orderList.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_order, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.outOrderNumber.setText("订单号：" + orderList.get(position).getOrder_num());
        // Glide loads the avatar asynchronously and shows the default icon until the image
        // arrives.
        Glide.with(context).load(orderList.get(position).getHeadimg()).placeholder(R.mipmap.fang_default_icon).into(holder.outOrderImage);
        holder.outOrderUserName.setText(orderList.get(position).getNickname());
        setStatus(holder, orderList.get(position));
        // The card fee picks which amount view is shown. With a card fee of "0", only the order
        // fee appears, in the large price view. With an order fee of "30" and a card fee of
        // "12.5", the second view shows "+30(现金)\n+12.5(储值卡)". Both visibilities are set on every
        // bind because recycled rows keep the previous order's state.
        if (StringUtil.str2Float(orderList.get(position).getCard_fee()) == 0.0f) {
            holder.outOrderPrice.setVisibility(View.VISIBLE);
            holder.tvCardPayMoney.setVisibility(View.GONE);
            holder.outOrderPrice.setText(orderList.get(position).getOrder_fee());
            // TextView.setTextSize(float) takes scaled pixels (sp); the size is set only here
            // because the other branch hides this view.
            holder.outOrderPrice.setTextSize(90);
        } else {
            holder.outOrderPrice.setVisibility(View.GONE);
            holder.tvCardPayMoney.setVisibility(View.VISIBLE);
            holder.tvCardPayMoney.setText("+" + orderList.get(position).getOrder_fee() + "(现金)\n+" + orderList.get(position).getCard_fee() + "(储值卡)");
        }

        if (operationType != 3) {
            // Captured as final so the listener opens the order this row was bound with.
            final ShopOrderListEntity.ListBean order = orderList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Case 4 falls into default, so 4 and any value not listed open the scan-code
                    // screen; only case 5 also passes isReconciliation.
                    switch (filterType) {
                        case 2:
                            Intent intent = new Intent(context, NewOutActivity.class);
                            intent.putExtra("draft_id", order.getDraft_id());
                            context.startActivity(intent);
                            break;
                        case 5:
                            Intent intent1 = new Intent(context, NewDianCanActivity.class);
                            intent1.putExtra("draft_id", order.getDraft_id());
                            intent1.putExtra("isReconciliation", isReconciliation);
                            context.startActivity(intent1);

                            break;
                        case 4:
                        default:
                            Intent intent2 = new Intent(context, NewScanCodeActivity.class);
                            intent2.putExtra("draft_id", order.getDraft_id());
                            context.startActivity(intent2);

                    }
                }
            });
        } else {
            // With operationType 3 rows get no tap action.
            holder.itemView.setOnClickListener(null);
        }
        //添加桌号
        holder.tvTableName.setText(String.format("桌台桌：%s", orderList.get(position).getStick_name()));

    }

    /**
     * For 1 the label is fixed and the time line reads as an order time; for 2 the status text
     * comes from the bean and the time line reads as a payment time; anything else gets a fixed
     * expired label. All three branches show getOrder_time.
     */
    private void setStatus(ViewHolder holder, ShopOrderListEntity.ListBean bean) {
        if (operationType == 1) {
            holder.outOrderState.setText("已下单");
            holder.outOrderTime.setText(String.format("下单时间：%s", bean.getOrder_time()));
        } else if (operationType == 2) {
            holder.outOrderState.setText(bean.getOrder_status());
            holder.outOrderTime.setText(String.format("支付时间：%s", bean.getOrder_time()));
        } else {
            holder.outOrderState.setText("已失效");
            holder.outOrderTime.setText(String.format("下单时间：%s", bean.getOrder_time()));
        }
    }

    @Override
    public int getItemCount() {
        // orderList exists only after the first addData, hence the null check.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * Not static, so the constructor can read the adapter's operationType.
     */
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
        @BindView(R.id.order_item_arrow)
        ImageView itemArrow;
        @BindView(R.id.out_order_card_money)
        TextView tvCardPayMoney;
        @BindView(R.id.shop_order_table_name)
        TextView tvTableName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
            // Hiding the arrow when the holder is created, not on each bind, holds because
            // operationType never changes after the adapter is constructed.
            if (operationType == 3) {
                itemArrow.setVisibility(View.GONE);
            }
        }
    }
}
