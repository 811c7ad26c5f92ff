/*
 * Binds reconciliation sub-list entries to the same item_checkstand_data_item row layout. A single
 * mType, fixed for the whole adapter, decides whether every row renders as an order (1 or 2), a
 * stored-value-card top-up (3) or a refund (4). onBindViewHolder fills the name, avatar, badges
 * and amounts from the entry's numeric fields, and a nonzero card_fee switches the row from one
 * amount line to a cash-plus-card split. onClickitem then attaches the tap handler that opens a
 * draft screen.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewScanCodeActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ReconciliationEntity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class CheckstandOrderItemAdapter extends RecyclerView.Adapter<CheckstandOrderItemAdapter.CheckStandOrderItemViewHolder> {

    private Context mContext;
    /**
     * Held by reference as passed in; a null list yields zero rows, and binding skips the row.
     */
    private List<ReconciliationEntity.ListBean.SublistBean> data;
    //1,2 为订单  3.储值卡充值 4.退款
    private int mType;
    //点击时传给详情页的 isReconciliation 参数
    private boolean isReconciliation;

    /**
     * mContext is used for Glide, drawables and startActivity; mType and isReconciliation apply to
     * every row of this adapter.
     */
    public CheckstandOrderItemAdapter(Context mContext, List<ReconciliationEntity.ListBean.SublistBean> data, int mType, boolean isReconciliation) {
        this.mContext = mContext;
        this.data = data;
        this.mType = mType;
        this.isReconciliation = isReconciliation;
    }

    @Override
    public CheckStandOrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater does not apply the row root's layout_ attributes as
        // LayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkstand_data_item, null);
        CheckStandOrderItemViewHolder checkStandOrderItemViewHolder = new CheckStandOrderItemViewHolder(view);
        return checkStandOrderItemViewHolder;
    }

    @Override
    public void onBindViewHolder(final CheckStandOrderItemViewHolder holder, final int i) {
        if (data != null) {
            // payType may be replaced by 3 further down; that change is local to this bind and
            // only selects the fallback name label.
            int payType = data.get(i).getPay_type(); //支付类型
            //交易时间
            holder.tvTime.setText(data.get(i).getPay_time());
            //头像
            Glide.with(mContext).load(data.get(i).getHeadimg()).error(R.mipmap.s_perfect_information_head_icon).into(holder.ivHeadImg);
            //昵称
            if (TextUtils.isEmpty(data.get(i).getNickname())) {
                // A nonzero card_fee forces the card label even when pay_type is 1 or 2. Example:
                // pay_type 1, card_fee 5.0 and an empty nickname shows the stored-value-card
                // label.
                if (0.0f != data.get(i).getCard_fee()) {
                    payType = 3;
                }
                setEmptyNickName(holder, payType);
            } else {
                holder.tvName.setText(data.get(i).getNickname());
            }
            //退款标志是否显示
            holder.ivRefund.setVisibility(mType == 4 ? View.VISIBLE : View.GONE);
            //支付类型是否显示
            holder.ivPayTypeImg.setVisibility(mType == 4 || 0.0f == data.get(i).getOrder_fee() ? View.GONE : View.VISIBLE);
            //订单编号或退款编号
            holder.tvOrderOrRefundNum.setText(mType == 4 ? "退款单号：" + data.get(i).getOrder_num() : "订单号：" + data.get(i).getOrder_num());
            //储值卡标志（根据储值卡金额是否为0判断）
            if (3 != mType && mType != 4) {
                // Applies to every mType except 3 and 4. The card icon follows card_fee. The pay
                // icon background is WeChat only for pay_type 1 and Alipay for any other value; it
                // is set even when the icon was hidden just above.
                holder.ivCardPayImg.setVisibility(0.0f != data.get(i).getCard_fee() ? View.VISIBLE : View.GONE);
                //支付类型图片显示（1 微信，其余支付宝）
                holder.ivPayTypeImg.setBackground(ContextCompat.getDrawable(mContext, 1 == data.get(i).getPay_type() ? R.mipmap.c_cashier_wechat_icon : R.mipmap.c_cashier_alipay_icon));
            }
            // The status text shows only for top-ups and refunds; its wording is set further down.
            holder.tvRefundStatus.setVisibility(3 == mType || 4 == mType ? View.VISIBLE : View.GONE);
            //订单金额
            holder.tvShouldIncome.setText(mType == 4 ? "-" + data.get(i).getOrder_fee() : "+" + data.get(i).getOrder_fee());

            //收款码编号
            holder.tv_payment.setVisibility(!TextUtils.isEmpty(data.get(i).getStick_name()) ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(data.get(i).getStick_name())) {
                holder.tv_payment.setText(data.get(i).getStick_name());
            }

            //优惠标志是否显示控制
            if (1 == mType || 2 == mType) {
                // The discount badge needs a strictly positive merchant_discount_price, and the
                // is_kemm badge needs exactly 1; both are set only for order types 1 and 2.
                holder.ivDiscount.setVisibility(0.0f < data.get(i).getMerchant_discount_price() ? View.VISIBLE : View.GONE);
                //is_kemm 标志是否显示控制
                holder.ivKeMain.setVisibility(1 == data.get(i).getIs_kemm() ? View.VISIBLE : View.GONE);

            } else if (3 == mType) {
                //3.储值卡充值状态文字描述
                holder.tvRefundStatus.setText("储值卡充值");
            } else if (4 == mType) {
                //4.退款  0 为退款中，其余为退款成功
                holder.tvRefundStatus.setText(data.get(i).getStatus() == 0 ? "退款中" : "退款成功");
            }

            //储值卡支付金额和现金支付金额布局是否显示(根据储值卡金额是否为0判断)
            if (0.0f != data.get(i).getCard_fee()) {
                // A nonzero card_fee replaces the single amount with a cash line and a card line.
                // Example: mType 1, order_fee 20.0, card_fee 5.0 gives "+20.0(现金)" and "5.0(储值卡)".
                holder.tvShouldIncome.setVisibility(View.GONE);//订单金额
                holder.tvRechargeFee.setVisibility(View.VISIBLE);//储值卡布局
                holder.tvCashFee.setVisibility(View.VISIBLE);//现金支付金额布局

                //现金支付金额
                holder.tvCashFee.setText(mType == 4 ? "-" + data.get(i).getOrder_fee() + "(现金)" : "+" + data.get(i).getOrder_fee() + "(现金)");
                //储值卡支付金额
                holder.tvRechargeFee.setText(data.get(i).getCard_fee() + "(储值卡)");
            } else {
                holder.tvShouldIncome.setVisibility(View.VISIBLE);//订单金额
                holder.tvRechargeFee.setVisibility(View.GONE);//储值卡布局
                holder.tvCashFee.setVisibility(View.GONE);//现金支付金额布局
            }
            // Attached last, after all views are filled, using the possibly overridden payType and
            // the constructor's isReconciliation.
            onClickitem(holder, i, payType, isReconciliation);
        }
    }

    /**
     * item点击事件：mType 为 2 时跳转 NewOutActivity，否则跳转 NewScanCodeActivity
     *
     * @param holder
     * @param i
     */
    private void onClickitem(final CheckStandOrderItemViewHolder holder, final int i, final int payType, final boolean isReconciliation) {
        if (3 != mType && (1 == mType || mType == 2)) {
            //储值卡金额符号判断（结果未使用）
            float cardFee = data.get(i).getCard_fee();
            int cardFeeSign = 0.0f > cardFee ? 1 : 0.0f == cardFee ? 0 : -1;
        }
        // The listener reads data.get(i) when tapped, using the index captured at bind time.
        // Intents are started without FLAG_ACTIVITY_NEW_TASK, so mContext is expected to be an
        // Activity.
        holder.rlOrderListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (mType != 2) {
                    intent = new Intent(mContext, NewScanCodeActivity.class);
                    intent.putExtra("draft_id", data.get(i).getDraft_id());
                    intent.putExtra("isReconciliation", isReconciliation);
                    mContext.startActivity(intent);
                } else {
                    intent = new Intent(mContext, NewOutActivity.class);
                    intent.putExtra("draft_id", data.get(i).getDraft_id());
                    intent.putExtra("isReconciliation", isReconciliation);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * 昵称为空判断，对昵称赋值默认文字
     *
     * @param holder
     * @param payType
     */
    private void setEmptyNickName(CheckStandOrderItemViewHolder holder, int payType) {
        // Case 3 is reached from onBindViewHolder when card_fee is nonzero, as well as from a raw
        // pay_type of 3.
        switch (payType) {
            case 1:
                holder.tvName.setText("微信用户");
                break;
            case 2:
                holder.tvName.setText("支付宝用户");
                break;
            case 3:
                holder.tvName.setText("储值卡支付");
                break;
            default:
                holder.tvName.setText("未知用户");
                break;
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter
     * instance.
     */
    class CheckStandOrderItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPayTypeImg;
        ImageView ivCardPayImg;
        TextView tvTime;
        TextView tvName;
        TextView tvPayCode;
        TextView tvIncomeSuccess;
        ImageView ivRefund;
        ImageView ivDiscount;
        ImageView ivKeMain;
        ImageView ivDelayIcon;
        TextView tvShouldIncome;
        RelativeLayout rlOrderListItem;
        CircleImageView ivHeadImg;
        TextView tvOrderOrRefundNum;
        TextView tvRefundStatus;
        TextView tvRechargeFee;//储值卡支付部分
        TextView tvCashFee;
        TextView tv_payment;//收款码

        public CheckStandOrderItemViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize runs on the row root before any child view is looked up.
            AutoUtils.autoSize(itemView);

            ivPayTypeImg = (ImageView) itemView.findViewById(R.id.iv_PayTypeImg);
            ivCardPayImg = (ImageView) itemView.findViewById(R.id.iv_recharge_card);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPayCode = (TextView) itemView.findViewById(R.id.tv_payCode);
            ivRefund = (ImageView) itemView.findViewById(R.id.iv_refund);
            ivDiscount = (ImageView) itemView.findViewById(R.id.iv_discount);
            ivKeMain = (ImageView) itemView.findViewById(R.id.iv_ke_man);
            ivDelayIcon = (ImageView) itemView.findViewById(R.id.iv_delay_icon);
            tvShouldIncome = (TextView) itemView.findViewById(R.id.tv_shouldIncome);
            rlOrderListItem = (RelativeLayout) itemView.findViewById(R.id.rl_orderListItem);
            ivHeadImg = (CircleImageView) itemView.findViewById(R.id.iv_headImg);
            tvOrderOrRefundNum = (TextView) itemView.findViewById(R.id.tv_orderOrRefundNum);
            tvRefundStatus = (TextView) itemView.findViewById(R.id.tv_refundStatus);
            tvRechargeFee = (TextView) itemView.findViewById(R.id.tv_prepay_card_income);
            tvCashFee = (TextView) itemView.findViewById(R.id.tv_prepay_cash_income);
            tv_payment = (TextView) itemView.findViewById(R.id.tv_payment);

        }
    }

}
