/*
 * Shows written-off group orders in a RecyclerView, with one CheckoutedOrderListBean per row. Rows
 * are inflated from one layout and their views are bound through ButterKnife in ViewHolder.
 * onBindViewHolder then writes each bean's fields as labelled text and loads its photo with Glide.
 * Data only grows: addData appends to the held list and redraws everything, and getItemCount
 * reports zero until the first addData.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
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
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CheckoutedOrderListEntity;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;

public class GroupHasBeenWrittenOffAdapter extends RecyclerView.Adapter<GroupHasBeenWrittenOffAdapter.ViewHolder> {
    /**
     * Stays null until the first addData; getItemCount guards against that, so no row is bound
     * before data exists.
     */
    private List<CheckoutedOrderListEntity.CheckoutedOrderListBean> mList;
    /**
     * Captured from the parent in onCreateViewHolder, which RecyclerView runs before any
     * onBindViewHolder that passes it to Glide.
     */
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_fightgroup_write_off_item, viewGroup, false);
        mContext = viewGroup.getContext();
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        CheckoutedOrderListEntity.CheckoutedOrderListBean bean = mList.get(i);
        {
            // Hidden on every bind, so the type icon in the layout never shows in this list.
            viewHolder.ivWriteOffType.setVisibility(View.GONE);
        }
        {
            // Rounds the photo with GlideRoundTransform given 5, and falls back to the
            // take_out_no_photo mipmap when the load fails.
            Glide.with(mContext).load(bean.getPhoto())
                    .error(R.mipmap.take_out_no_photo)
                    .transform(new GlideRoundTransform(mContext, 5))
                    .into(viewHolder.ivImg);
            viewHolder.tvName.setText(bean.getName());
            viewHolder.tvCostProduction.setText("商品原价: " + bean.getOrigin_price());
            viewHolder.tvGroupPrice.setText("成团价格: " + bean.getDiscount_price());
            viewHolder.tvPaymentAmount.setText("支付金额: " + bean.getTotal_fee());
            // A member_type of 1 gives the leader label and any other value gives the member
            // label. The consumption-pattern text below keys off the same value, so member_type 1
            // shows in-store only and every other value shows unrestricted.
            viewHolder.tvMemberStatus.setText(1 == bean.getMember_type() ? "拼团身份: 团长" : "拼团身份: 团员");
            viewHolder.tvPhone.setText("手机号: " + bean.getSnap_phone());
            viewHolder.tvConsumptionPatterns.setText(1 == bean.getMember_type() ? "消费方式: 仅店内消费" : "消费方式: 不限");
            viewHolder.tvOrderNumber.setText("订单号: " + bean.getOrder_num());
            viewHolder.tvPaymentTime.setText("支付时间: " + bean.getPay_time());
            viewHolder.tvGroupTime.setText("成团时间: " + bean.getTeam_time());
            viewHolder.tvEffectiveTime.setText("有效期至: " + bean.getExpire_date());
            // These three rows are set visible on every bind, so they show whatever their initial
            // visibility in the layout.
            viewHolder.tvConsumptionShop.setVisibility(View.VISIBLE);
            viewHolder.tvWriteOffTime.setVisibility(View.VISIBLE);
            viewHolder.tvWriteOffAccount.setVisibility(View.VISIBLE);
            viewHolder.tvConsumptionShop.setText("核销门店: " + bean.getCheckout_shop());
            viewHolder.tvWriteOffTime.setText("核销时间: " + bean.getCheckout_time());
            viewHolder.tvWriteOffAccount.setText("核销账号: " + bean.getCheckout_acct());
        }
    }

    public void addData(List<CheckoutedOrderListEntity.CheckoutedOrderListBean> list) {
        // Creates the list lazily, then appends rather than replaces, so repeated calls accumulate
        // rows. notifyDataSetChanged rebinds every visible row, not only the new ones.
        if (mList == null) mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_write_off_type)
        ImageView ivWriteOffType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cost_production)
        TextView tvCostProduction;
        @BindView(R.id.tv_group_price)
        TextView tvGroupPrice;
        @BindView(R.id.tv_payment_amount)
        TextView tvPaymentAmount;
        @BindView(R.id.tv_member_status)
        TextView tvMemberStatus;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_consumption_patterns)
        TextView tvConsumptionPatterns;
        @BindView(R.id.tv_consumption_shop)
        TextView tvConsumptionShop;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_payment_time)
        TextView tvPaymentTime;
        @BindView(R.id.tv_group_time)
        TextView tvGroupTime;
        @BindView(R.id.tv_effective_time)
        TextView tvEffectiveTime;
        @BindView(R.id.tv_write_off_time)
        TextView tvWriteOffTime;
        @BindView(R.id.tv_write_off_account)
        TextView tvWriteOffAccount;


        ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is read, because it fills the annotated fields through the
            // matching ViewBinder.
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
