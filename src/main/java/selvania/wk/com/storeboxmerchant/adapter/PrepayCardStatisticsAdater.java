/*
 * Shows stored-value card statistics rows from a list of PrepayCardStatisticsEntity.ItemBean.
 * addData replaces the list for page 1 and appends for later pages, then redraws. Each row shows a
 * headline figure and unit chosen by card type, a line describing the recharge terms, and a total
 * whose label is picked by the category string given to the constructor.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardStatisticsEntity;

/**
 * 储值卡统计
 */
public class PrepayCardStatisticsAdater extends RecyclerView.Adapter<PrepayCardStatisticsAdater.ViewHolder> {

    private List<PrepayCardStatisticsEntity.ItemBean> mList;
    /**
     * Compared with four fixed labels in onBindViewHolder; any other value, or null, leaves the
     * total line as inflated or as last set on a recycled holder.
     */
    private String prepayCardType;
    private Context mContext;

    public PrepayCardStatisticsAdater(Context context, String card_type) {
        mContext = context;
        prepayCardType = card_type;
    }


    /**
     * Page 1 adopts the given list itself rather than a copy, and any later page is appended to
     * it, so page 1 has to be loaded first.
     */
    public void addData(int page, List<PrepayCardStatisticsEntity.ItemBean> list) {
        if (page == 1) {
            mList = list;
        } else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null and empty both yield zero rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_prepaycard_statictics, null);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            // Empty or null amounts count as 0; a non-empty value must be a whole number, since
            // parseInt throws on "12.5" or other text.
            int cardMoney = TextUtils.isEmpty(mList.get(position).getCard_money()) ? 0 : Integer.parseInt(mList.get(position).getCard_money());
            int backMoney = TextUtils.isEmpty(mList.get(position).getBack_money()) ? 0 : Integer.parseInt(mList.get(position).getBack_money());
            //type：1充值+返现  2享折扣卡
            if ("1".equals(mList.get(position).getCard_type())) {
                // Recharge plus cashback in yuan: card money "100" and back money "20" show 120
                // and "(充值100返20)".
                holder.tv_card_unit.setText("元");
                holder.tv_money.setText(String.valueOf(cardMoney+backMoney));
                holder.prepay_money.setText("(充值" + mList.get(position).getCard_money() + "返" + mList.get(position).getBack_money() + ")");
            } else {
                // Other types show the back money as a discount figure in 折, for example back
                // money "8" shows 8, with the card money and the per-recharge received amount in
                // the description.
                holder.tv_card_unit.setText("折");
                holder.tv_money.setText(String.valueOf(backMoney));
                holder.prepay_money.setText("充" + mList.get(position).getCard_money() + "元享折扣卡（充值每笔实收" + mList.get(position).getHy_card_money() + "元)");
            }

            // Each category prefixes the same getMoney value with its own label.
            if (null != prepayCardType && "储值卡充值".equals(prepayCardType)) {
                holder.prepay_card.setText(String.format("充值总额:%s", mList.get(position).getMoney()));
            } else if (null != prepayCardType && "储值卡消费".equals(prepayCardType)) {
                holder.prepay_card.setText(String.format("消费总额:%s", mList.get(position).getMoney()));
            } else if (null != prepayCardType && "会员拉新".equals(prepayCardType)) {
                holder.prepay_card.setText(String.format("拉新总额:%s", mList.get(position).getMoney()));
            } else if (null != prepayCardType && "普通顾客优惠".equals(prepayCardType)) {
                holder.prepay_card.setText(String.format("优惠总额:%s", mList.get(position).getMoney()));
            }

        }

    }

    /**
     * Looks up the four text views once per holder, after AutoUtils has scaled the item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView prepay_card;
        TextView prepay_money;
        TextView tv_card_unit, tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            prepay_card = (TextView) itemView.findViewById(R.id.prepay_card);
            prepay_money = (TextView) itemView.findViewById(R.id.prepay_money);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_card_unit = (TextView) itemView.findViewById(R.id.tv_card_unit);
        }
    }
}
