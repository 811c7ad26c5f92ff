/*
 * Shows commission order records one per row, choosing labels, signs and the displayed time from
 * each record's status code. The group id comes from shared preferences when a holder is created,
 * and group "2" or "3" hides the shop name. Records arrive through addData, which appends and
 * refreshes the whole list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Null until the first addData call; getItemCount reports 0 until then.
     */
    private List<CommissionEntity.OrderListBean> mList;
    /**
     * Read in onCreateViewHolder. RecyclerView creates a holder before it binds one, so the value
     * is present by the time onBindViewHolder reads it.
     */
    private String mGroup;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_shop_source;
        private TextView tv_shop_order;
        private TextView tv_shop_name;
        private TextView tv_order_money;
        private TextView tv_type;
        private TextView tv_time;
        private TextView tv_commission;
        private TextView tv_goods_name;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            tv_shop_source = (TextView) view.findViewById(R.id.tv_shop_source);
            tv_shop_order = (TextView) view.findViewById(R.id.tv_shop_order);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            tv_order_money = (TextView) view.findViewById(R.id.tv_order_money);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_commission = (TextView) view.findViewById(R.id.tv_commission);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
        }
    }

    @Override
    public CommissionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commission_item, parent, false);
        mContext = parent.getContext();
        mGroup = SharePreferenceUtil.getString(mContext, "group_id");

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CommissionAdapter.ViewHolder holder, int position) {
        // The source view is shown only for items with a source and hidden otherwise, so a
        // recycled row does not keep a previous item's source.
        if (!TextUtils.isEmpty(mList.get(position).getSource())) {
            holder.tv_shop_source.setVisibility(View.VISIBLE);
            holder.tv_shop_source.setText("佣金来源:" + mList.get(position).getSource());
        } else {
            holder.tv_shop_source.setVisibility(View.GONE);
        }
        holder.tv_shop_order.setText("商城订单:" + mList.get(position).getOrder_sn());
        // INVISIBLE keeps the shop-name space in the layout, so rows line up whether or not the
        // name is shown.
        if ("2".equals(mGroup) || "3".equals(mGroup)) {
            holder.tv_shop_name.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_shop_name.setVisibility(View.VISIBLE);
            holder.tv_shop_name.setText(mList.get(position).getShop_name());
        }
        holder.tv_goods_name.setText("商品名称:" + mList.get(position).getGoods_name());
        // Status 3 gets the refund prefix with a minus sign; every other status gets the
        // order-amount prefix. For example, payment "20.00" with status 3 shows "退款金额: - ¥20.00".
        holder.tv_order_money.setText(mList.get(position).getStatus() != 3 ? "订单金额: ¥" + mList.get(position).getPayment() : "退款金额: - ¥" + mList.get(position).getPayment());
        if (mList.get(position).getStatus() == 3) {
            holder.tv_type.setText("退款");
        } else {
            // Status 1 gets the first label; any other status that is not 3, such as 2, gets the
            // second.
            holder.tv_type.setText(mList.get(position).getStatus() == 1 ? "待结算" : "已结算");
        }
        // Status 2 shows the completion time; all other statuses, including refunds, show the pay
        // time.
        holder.tv_time.setText(mList.get(position).getStatus() == 2 ? mList.get(position).getCompletion_time() : mList.get(position).getPay_time());
        // The commission gets the same minus sign as the amount line when the status is 3.
        holder.tv_commission.setText(mList.get(position).getStatus() != 3 ? "¥" + mList.get(position).getCommission() : "- ¥" + mList.get(position).getCommission());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends to the list, creating it on the first call; data must not be null because addAll is
     * called on it.
     */
    public void addData(List<CommissionEntity.OrderListBean> data) {
        if (mList == null)
            mList = new ArrayList<>();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike the other getters, this one does not create the list, so it returns null before the
     * first addData.
     */
    public List<CommissionEntity.OrderListBean> getmList() {
        return mList;
    }
}
