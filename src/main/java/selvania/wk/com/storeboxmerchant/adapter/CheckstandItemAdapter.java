/*
 * Binds each order or refund entry in data to one row of item_checkstand_data_item.
 * onCreateViewHolder inflates the row, the holder caches its views, and onBindViewHolder fills
 * them for one position in a fixed order: buyer name and avatar, then the payment-code label, then
 * a branch on list_type (1 is an order, anything else a refund) that sets amounts, icons and the
 * order or refund number, and last an order_type pass (5 or 1) that overrides the amount views set
 * before it. Most branches set VISIBLE and GONE explicitly, because a recycled holder keeps
 * whatever the previous row left. A tap opens MakeMoneyDetailsActivity through the hosting
 * CheckStandActivity, passing the row's id, pay type, order type and list type.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.CheckStandActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyDetailsActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.checkstand.CheckstandEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class CheckstandItemAdapter extends RecyclerView.Adapter<CheckstandItemAdapter.CheckstandItemViewHolder> {

    /**
     * Used for Glide, for resource lookups and by the click handler, which casts it to
     * CheckStandActivity, so the adapter must be created with that activity as its context.
     */
    private Context mContext;
    /**
     * Held by reference as passed in, so later changes to the caller's list appear on the next
     * bind; the adapter itself never calls any notify method.
     */
    private List<CheckstandEntity.DataBean.ListBean> data;

    //Constructor initialization
    public CheckstandItemAdapter(Context mContext, List<CheckstandEntity.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public CheckstandItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the row's root layout_ attributes are not applied as
        // LayoutParams by the inflater.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkstand_data_item, null);
        CheckstandItemViewHolder checkstandItemViewHolder = new CheckstandItemViewHolder(view);
        return checkstandItemViewHolder;
    }

    @Override
    public void onBindViewHolder(final CheckstandItemViewHolder holder, final int position) {

        // With no list, getItemCount still reports one row, and binding that row only logs the
        // error below and leaves the views untouched.
        if (data != null) {
            //pay time
            holder.tvTime.setText(DateUtils.getStrTime(data.get(position).getPay_time()));
            //get pay_type
            final String finalPayType = data.get(position).getPay_type().substring(0, 1);
            // finalPayType keeps only the first character of pay_type, so "10" is treated like
            // "1". pay_type must be non-null and non-empty, or the substring call above throws
            // before anything else in the row is bound.
            Log.i("payType", finalPayType + "");

            // userInfo, when present, supplies the nickname and avatar; otherwise the entry's own
            // nickname and headimgurl fields are used.
            if (data.get(position).getUserInfo() != null) {
                if (data.get(position).getUserInfo().getHeadimgurl() != null) {
                    // The avatar is requested only for a non-null URL, and the error drawable
                    // replaces it if loading fails; with a null URL no Glide request is made for
                    // this row.
                    Glide.with(mContext).load(data.get(position).getUserInfo().getHeadimgurl())
                            .error(R.mipmap.s_perfect_information_head_icon).into(holder.ivHeadImg);
                }
                if (!TextUtils.isEmpty(data.get(position).getUserInfo().getNickname())) {
                    holder.tvName.setText(data.get(position).getUserInfo().getNickname());
                } else {
                    // An empty nickname falls back to a label chosen from the first character of
                    // pay_type.
                    setEmptyNickName(holder, finalPayType);
                }
            } else {
                if (TextUtils.isEmpty(data.get(position).getNickname())) {
                    setEmptyNickName(holder, finalPayType);
                } else {
                    holder.tvName.setText(data.get(position).getNickname());
                }

                if (data.get(position).getHeadimgurl() != null) {
                    Glide.with(mContext).load(data.get(position).getHeadimgurl())
                            .error(R.mipmap.s_perfect_information_head_icon).into(holder.ivHeadImg);
                }

            }

            //payment receiving code
            if (TextUtils.isEmpty(data.get(position).getStick_name())) {
                // The payment-code label is hidden when stick_name is null or empty, so the rest
                // of the row closes up.
                holder.tv_payment.setVisibility(View.GONE);
            } else {
                holder.tv_payment.setVisibility(View.VISIBLE);
                holder.tv_payment.setText(data.get(position).getStick_name());
            }

            //list_type为 1 代表订单，其余代表退款
            if (1 == data.get(position).getList_type()) {
                //display order amount
                holder.tvShouldIncome.setText("+" + data.get(position).getTotal_fee());
                // Order branch: total_fee is shown as text with a "+" in front, for example
                // "58.00" becomes "+58.00". Only the single amount line is shown, and the refund
                // marker and refund status are hidden.
                holder.tvShouldIncome.setVisibility(View.VISIBLE);//should income
                holder.tvCashFee.setVisibility(View.GONE);//prepay cash income
                holder.tvRechargeFee.setVisibility(View.GONE);//prepay card income
                //Hide refund image
                holder.ivRefund.setVisibility(View.GONE);
                //Hide refund status text
                holder.tvRefundStatus.setVisibility(View.GONE);
                //display payTypeImg
                holder.ivPayTypeImg.setVisibility(View.VISIBLE);
                //display order number
                holder.tvOrderOrRefundNum.setText("订单号：" + data.get(position).getOrder_num());

                //优惠标志是否显示控制
                if (Float.valueOf(data.get(position).getMerchant_discount_price()) == 0.00 && data.get(position).getOrder_pt_discount() != 1) {
                    // Reached only when merchant_discount_price parses to zero and
                    // order_pt_discount is not 1. The parse is not guarded, so a null or
                    // non-numeric price throws here. Example: "0.00" with order_pt_discount 0
                    // hides the badge, while "0.00" with 1 shows it.
                    holder.ivDiscount.setVisibility(View.GONE);
                } else {
                    holder.ivDiscount.setVisibility(View.VISIBLE);
                }

                //is_kemm 标志是否显示控制
                if (TextUtils.isEmpty(data.get(position).getIs_kemm()) || !"1".equals(data.get(position).getIs_kemm())) {
                    // The badge shows only for an is_kemm of exactly "1"; the empty check adds
                    // nothing to that condition.
                    holder.ivKeMain.setVisibility(View.GONE);
                } else {
                    holder.ivKeMain.setVisibility(View.VISIBLE);
                }

                //delay icon
                holder.ivDelayIcon.setVisibility(1 == data.get(position).getIs_delayed() ? View.VISIBLE : View.GONE);

                //Judging the order payment type and displaying different pictures
                float fooPrice = 0.0f;
                float cardFooPrice = 0.0f;

                // Any parse failure leaves both amounts at zero. If total_fee fails, cardFooPrice
                // keeps its initial 0. If card_shopping fails, the catch also resets fooPrice.
                // Example: total_fee "12.50" with card_shopping "" gives 0 and 0, so both icons
                // are hidden in the "1" and "2" branches.
                try {
                    fooPrice = Float.valueOf(data.get(position).getTotal_fee());
                    cardFooPrice = Float.valueOf(data.get(position).getCard_shopping());
                } catch (Exception e) {
                    fooPrice = 0.0f;
                }

                // For "1" and "2", each icon shows only when its amount is nonzero. For "0", only
                // the card icon shows. Another pay type falls back on order_type 1. If none of
                // these match, ivPayTypeImg stays VISIBLE from earlier and ivCardPayImg keeps the
                // holder's previous state.
                if ("1".equals(finalPayType)) {
                    holder.ivCardPayImg.setVisibility(cardFooPrice == 0f ? View.GONE : View.VISIBLE);
                    holder.ivPayTypeImg.setVisibility(fooPrice == 0f ? View.GONE : View.VISIBLE);

                    // The background is set only when the icon was just made visible, so a hidden
                    // icon keeps its old drawable.
                    if (holder.ivPayTypeImg.getVisibility() == View.VISIBLE) {
                        holder.ivPayTypeImg.setBackground(mContext.getResources().getDrawable(R.mipmap.c_cashier_wechat_icon));
                    }


                } else if ("2".equals(finalPayType)) {
                    holder.ivCardPayImg.setVisibility(cardFooPrice == 0f ? View.GONE : View.VISIBLE);
                    holder.ivPayTypeImg.setVisibility(fooPrice == 0f ? View.GONE : View.VISIBLE);
                    if (holder.ivPayTypeImg.getVisibility() == View.VISIBLE) {
                        holder.ivPayTypeImg.setBackground(mContext.getResources().getDrawable(R.mipmap.c_cashier_alipay_icon));
                    }
                } else if ("0".equals(finalPayType)) {
                    holder.ivCardPayImg.setVisibility(View.VISIBLE);
                    holder.ivPayTypeImg.setVisibility(View.GONE);
                } else if (data.get(position).getOrder_type() == 1) {

                    holder.ivCardPayImg.setVisibility(View.VISIBLE);
                    holder.ivPayTypeImg.setVisibility(View.GONE);

                }


            } else {
                //The amount of the withdrawal order is displayed
                holder.ivKeMain.setVisibility(View.GONE);//is_kemm icon
                holder.ivDiscount.setVisibility(View.GONE);//discount
                holder.ivDelayIcon.setVisibility(View.GONE);//delay icon

                // Refund branch. Pay type "0" splits the refund into a cash line with a "-" sign
                // and a card line showing consume_fee as given, with no sign added; an empty
                // total_fee shows "-0.00". Other pay types show one line, apply_refund_fee with a
                // "-" in front, so "30.00" becomes "-30.00".
                if (finalPayType.equals("0")) {
                    holder.tvShouldIncome.setVisibility(View.GONE);//should income
                    holder.tvCashFee.setVisibility(View.VISIBLE);//prepay cash income
                    holder.tvRechargeFee.setVisibility(View.VISIBLE);//prepay card income

                    if (TextUtils.isEmpty(data.get(position).getTotal_fee())) {
                        holder.tvCashFee.setText("-0.00(现金)");
                    } else {
                        holder.tvCashFee.setText("-" + data.get(position).getTotal_fee() + "(现金)");
                    }
                    //details refund amount sum
                    holder.tvRechargeFee.setText(data.get(position).getConsume_fee() + "(储值卡)");

                } else {
                    //The amount of the withdrawal order is displayed
                    holder.tvShouldIncome.setVisibility(View.VISIBLE);//should income
                    holder.tvCashFee.setVisibility(View.GONE);//prepay cash income
                    holder.tvRechargeFee.setVisibility(View.GONE);//prepay card income
                    holder.tvShouldIncome.setText("-" + data.get(position).getApply_refund_fee());
                }
                //Show the refund image behind the order number
                holder.ivRefund.setVisibility(View.VISIBLE);
                //Show the refund status text
                holder.tvRefundStatus.setVisibility(View.VISIBLE);

                //Refund status: 0 (refunding) 1 (successful refund) -2 (cancelled) otherwise failed
                if ("0".equals(data.get(position).getStatus())) {//Refund
                    holder.tvRefundStatus.setText("退款中");
                } else if ("1".equals(data.get(position).getStatus())) {//Successful refund

                    holder.tvRefundStatus.setText("退款成功");
                } else if ("-2".equals(data.get(position).getStatus())) {//cancel
                    holder.tvRefundStatus.setText("退款已取消");
                } else {//Refund failed
                    holder.tvRefundStatus.setText("退款失败");
                }
                // Refunds never show the pay-type or card icons, whatever the pay type.
                holder.ivPayTypeImg.setVisibility(View.GONE);//payTypeImg
                holder.ivCardPayImg.setVisibility(View.GONE);//recharge icon

                //Display withdrawal order number
                holder.tvOrderOrRefundNum.setText("退款单号：" + data.get(position).getRefund_num());

            }

            /**Display prepay-related text information**/
            if (data.get(position).getOrder_type() == 5) {
                // This pass runs after the list_type branch, so for order_type 5 it overwrites any
                // refund status with the top-up text and restores the single amount line.
                holder.tvRefundStatus.setVisibility(View.VISIBLE);
                holder.tvRechargeFee.setVisibility(View.GONE);//prepay card income
                holder.tvCashFee.setVisibility(View.GONE);//prepay cash income
                holder.tvShouldIncome.setVisibility(View.VISIBLE);//should income
                holder.tvRefundStatus.setText("储值卡充值");
            } else if (data.get(position).getOrder_type() == 1) {

                // For order_type 1, the split lines replace whatever the list_type branch chose.
                // Example: list_type 1, total_fee "40.00", card_shopping "10.00" gives
                // "+40.00(现金)" and "10.00(储值卡)"; a refund shows "-" before total_fee and
                // consume_fee on the card line.
                holder.tvShouldIncome.setVisibility(View.GONE);//应收金额
                holder.tvRechargeFee.setVisibility(View.VISIBLE);//储值卡布局
                holder.tvCashFee.setVisibility(View.VISIBLE);//现金支付金额布局
                if (1 == data.get(position).getList_type()) {
                    //充值现金支付金额
                    holder.tvCashFee.setText("+" + data.get(position).getTotal_fee() + "(现金)");
                    //充值卡支付金额
                    holder.tvRechargeFee.setText(data.get(position).getCard_shopping() + "(储值卡)");

                } else {
                    //退款现金金额
                    holder.tvCashFee.setText("-" + data.get(position).getTotal_fee() + "(现金)");
                    holder.tvRechargeFee.setText(data.get(position).getConsume_fee() + "(储值卡)");
                }

            }

            // A new listener is attached on every bind. It reads data.get(position) when tapped,
            // using the position captured at bind time. The id passed is the entry's id for an
            // order and its order_id for a refund.
            holder.rlOrderListItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (1 == data.get(position).getList_type()) {
                        bundle.putString("id", data.get(position).getId());
                    } else {
                        bundle.putString("id", data.get(position).getOrder_id());
                    }
                    bundle.putString("payTypeImg", finalPayType);
                    bundle.putInt("orderType", data.get(position).getOrder_type());
                    bundle.putInt("isRefund", data.get(position).getList_type());
                    ((CheckStandActivity) mContext).toActivity(MakeMoneyDetailsActivity.class, bundle);
                }
            });
        } else {
            // Only logged; the views keep whatever a previous bind put in them.
            Log.e("数据", "流水列表子item数据data为空！！！");
        }

    }

    /**
     * Maps the first character of pay_type, "1", "2" or "0", to its default buyer label; any other
     * value, including a longer pay_type whose first character is something else, gets the
     * unknown-user label.
     */
    private void setEmptyNickName(CheckstandItemViewHolder holder, String payType) {
        if ("1".equals(payType)) {
            holder.tvName.setText("微信用户");
        } else if ("2".equals(payType)) {
            holder.tvName.setText("支付宝用户");
        } else if ("0".equals(payType)) {
            holder.tvName.setText("储值卡支付");
        } else {
            holder.tvName.setText("未知用户");
        }
    }


    @Override
    public int getItemCount() {
        // A null list still reports one row, so the list shows a single row that binding leaves
        // unfilled.
        if (data != null) {
            return data.size();
        } else {
            return 1;
        }
    }

    /**
     * Looks up each row view once so that binding does not call findViewById again;
     * AutoUtils.autoSize is applied to the root before the lookups.
     */
    public static class CheckstandItemViewHolder extends RecyclerView.ViewHolder {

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

        public CheckstandItemViewHolder(View itemView) {
            super(itemView);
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
