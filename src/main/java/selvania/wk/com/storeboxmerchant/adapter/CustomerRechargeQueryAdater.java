/*
 * Lists a customer's stored-value cards. Each row shows a payment platform icon, the card type
 * with a highlighted prefix, and the balance, use rule, phone and card number. Tapping the
 * consume-info text opens RechargeCardDetailActivity with the card's m_c_id and openid. The adjust
 * button passes the entry to OnDealClickListener.adjustRemain. When isClerk is set, each holder
 * hides the adjust button and the bottom line, and the adjust tap is wired only for entries whose
 * is_del is 1.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.RechargeCardDetailActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeCardEntity;

public class CustomerRechargeQueryAdater extends RecyclerView.Adapter<CustomerRechargeQueryAdater.ViewHolder> {
    private Context mContext;
    private List<RechargeCardEntity.ListBean> dataList;
    /**
     * These four fields are overwritten on every bind, so between binds they hold only the last
     * bound row's values; they serve only to build that row's text.
     */
    private String mRemainfee;
    private OnDealClickListener onDealClickListener;
    private String mUserule;
    private String mPhone;
    private String mCardno;
    private boolean isClerk;

    public CustomerRechargeQueryAdater(Context context, OnDealClickListener onDealClickListener, boolean isClerk) {
        this.mContext = context;
        this.onDealClickListener = onDealClickListener;
        this.isClerk = isClerk;
    }

    /**
     * flag 1 sets dataList to the given list; any other flag appends to the current one, which
     * needs a list set earlier by a flag 1 call.
     */
    public void addData(int flag, List<RechargeCardEntity.ListBean> data) {
        if (flag == 1)
            dataList = data;
        else
            dataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataList != null && dataList.size() > 0)
            return dataList.size();
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_rechargecard_query, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Platform 1 shows the WeChat icon and any other non-zero value shows the Alipay icon. The
        // icon is hidden for platform 0.
        if (dataList.get(position).getPlatform() != 0) {
            holder.iv_pay_icon.setVisibility(View.VISIBLE);
            holder.iv_pay_icon.setBackgroundResource(1 == dataList.get(position).getPlatform() ?
                    R.mipmap.c_cashier_wechat_icon : R.mipmap.c_cashier_alipay_icon);
        } else {
            holder.iv_pay_icon.setVisibility(View.GONE);
        }
        // A type of "VIP储值卡" gives the name "VIP", shown in orange and followed by a dark "储值卡".
        String name = dataList.get(position).getType().replace("储值卡", "");
        String htmlText = "<font color='#fda729'>" + name + "</font><font color='#111111'>储值卡</font>";
        holder.discount_recharge_card.setText(Html.fromHtml(htmlText));
        mRemainfee = dataList.get(position).getRemainfee();
        mUserule = dataList.get(position).getUserule();
        mPhone = dataList.get(position).getPhone();
        mCardno = dataList.get(position).getCardno();
        // The use-rule line is left out when the rule is empty, so the text has three lines
        // instead of four.
        if (TextUtils.isEmpty(mUserule)) {
            holder.recharge_card_content.setText("剩余金额：" + mRemainfee + "元\n"
                    + "持卡人手机号：" + mPhone + "\n"
                    + "卡号：" + mCardno);
        } else {
            holder.recharge_card_content.setText("剩余金额：" + mRemainfee + "元\n"
                    + "使用规则：" + mUserule + "\n"
                    + "持卡人手机号：" + mPhone + "\n"
                    + "卡号：" + mCardno);
        }
        holder.tv_consume_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, since the list can be replaced after the row was
                // bound.
                if (dataList != null && dataList.size() > 0) {
                    Intent intent = new Intent(mContext, RechargeCardDetailActivity.class);
                    intent.putExtra("mId", dataList.get(position).getM_c_id());
                    intent.putExtra("openId", dataList.get(position).getOpenid());
                    mContext.startActivity(intent);
                }
            }
        });
        // Non-clerks always get the adjust handler. Clerks get it only for entries with is_del 1,
        // and on their rows the button is already hidden by the holder.
        if (!isClerk || dataList.get(position).getIs_del() == 1) {
            holder.btnAdjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDealClickListener.adjustRemain(dataList.get(position));
                }
            });
        }
    }

    /**
     * A non-static inner class, because its constructor reads the adapter's isClerk flag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView discount_recharge_card;
        TextView recharge_card_content;
        TextView tv_consume_info;
        ImageView iv_pay_icon;
        TextView btnAdjust;
        View bottomView;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            discount_recharge_card = (TextView) view.findViewById(R.id.discount_recharge_card);
            recharge_card_content = (TextView) view.findViewById(R.id.recharge_card_content);
            tv_consume_info = (TextView) view.findViewById(R.id.tv_consume_info);
            btnAdjust = (TextView) view.findViewById(R.id.btn_adjust_card_remain);
            iv_pay_icon = (ImageView) view.findViewById(R.id.iv_pay_icon);
            bottomView = view.findViewById(R.id.bottom_line);

            // This visibility is set once when the holder is created and is not changed during
            // binding.
            if (isClerk){
                btnAdjust.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }
        }
    }

    public interface OnDealClickListener {
        void adjustRemain(RechargeCardEntity.ListBean bean);
    }
}
