/*
 * Shows one stored-value card per RecyclerView row from a list of PrepayCardEntity.ListBean
 * supplied through setData or addData. onCreateViewHolder inflates the row and records the
 * parent's Context, which the description click later uses to start an activity. onBindViewHolder
 * writes the card's name, rule, counts, amounts, date, shops and optional use rule, and routes the
 * detail and share buttons to the OnItemClickListener. The flag given at construction selects the
 * mode: with 2 the share button and its divider are hidden and the description opens
 * StopCardDesActivity, otherwise ModifyCardActivity.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ModifyCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.StopCardDesActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardEntity;

/**
 * 储值卡
 */
public class PrepayCardAdapter extends RecyclerView.Adapter<PrepayCardAdapter.CardHolder> {

    /**
     * Receives detail and share clicks; it is called without a null check, so a listener must be
     * supplied.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Null until setData or addData supplies a list or getCardList creates an empty one;
     * getItemCount treats null as zero rows.
     */
    private List<PrepayCardEntity.ListBean> cardList;
    /**
     * Mode value; only 2 is tested, in CardHolder and in the description click.
     */
    private int flag;
    /**
     * Set in onCreateViewHolder, so it exists only after the first row has been created; the
     * description click handler depends on that.
     */
    private Context mContext;

    public PrepayCardAdapter(int flag, OnItemClickListener onItemClickListener) {
        this.flag = flag;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prepay_card, null, false);
        mContext = parent.getContext();
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        final PrepayCardEntity.ListBean card = cardList.get(position);
        // Removes every occurrence of "储值卡" from the card name, so a name such as "9折储值卡" shows as
        // "9折".
        holder.tvCardDiscount.setText(card.getCardname().replace("储值卡", ""));
        // Card type "1" shows the rule in parentheses in tvCardRule; any other type, including
        // null, shows it unbracketed in tvDiscountCardRule. Both visibilities are set on every
        // bind because holders are reused.
        if ("1".equals(card.getCard_type())) {
            holder.tvCardRule.setText(String.format("(%s)", card.getCardrule()));
            holder.tvCardRule.setVisibility(View.VISIBLE);
            holder.tvDiscountCardRule.setVisibility(View.GONE);
        } else {
            holder.tvCardRule.setVisibility(View.GONE);
            holder.tvDiscountCardRule.setText(card.getCardrule());
            holder.tvDiscountCardRule.setVisibility(View.VISIBLE);
        }
        holder.tvCardTotalNum.setText(String.format("办卡总张数:%d", card.getCards_nums()));
        holder.tvCardRemainingNum.setText(String.format("剩余总张数:%d", card.getRemain_nums()));
        holder.tvTotalRechargeAmount.setText(card.getCards_fee());
        holder.tvTotalRemainAmount.setText(card.getRemain_fee());
        holder.tvCardLendFee.setText(String.format("拉新消费总额：%s元", card.getLend_fee()));
        holder.tvCardStartDate.setText(String.format("启动日期:%s", card.getOpentime()));
        holder.tvJoinStores.setText(String.format("参与门店:%s", card.getShoplist()));
        // An empty or null use rule hides the line instead of showing a bare label; the else
        // branch makes it visible again on a recycled holder.
        if (TextUtils.isEmpty(card.getUse_rule())) {
            holder.tvCardUseRule.setVisibility(View.GONE);
        } else {
            holder.tvCardUseRule.setText(String.format("使用规则:%s", card.getUse_rule()));
            holder.tvCardUseRule.setVisibility(View.VISIBLE);
        }
        // Listeners are attached on every bind and capture this row's card, replacing those left
        // from the holder's previous row.
        holder.btnPrepayCardDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnDetailClick(card);
            }
        });
        holder.btnSharePrepayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnShareClick(card);
            }
        });
        // Opens a screen for this card: flag 2 starts StopCardDesActivity with the id and the
        // whole card under "shops", while any other flag starts ModifyCardActivity with only the
        // id.
        holder.tv_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (flag == 2) {
                    intent = new Intent(mContext, StopCardDesActivity.class);
                    intent.putExtra("id", card.getId());
                    intent.putExtra("shops", card);

                } else {
                    intent = new Intent(mContext, ModifyCardActivity.class);
                    intent.putExtra("id", card.getId());
                }
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardList == null ? 0 : cardList.size();
    }

    /**
     * Appends a page of cards to the end of the list. Passing null adds nothing.
     */
    public void addData(List<PrepayCardEntity.ListBean> list) {
        // The list is created on first use so later pages append to it; the whole list is redrawn,
        // not just the added range.
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        if (list != null) {
            cardList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Creates and keeps an empty list when none exists, so callers always get a non-null list, and
     * edits to it change what the adapter shows after a notify.
     */
    public List<PrepayCardEntity.ListBean> getCardList() {
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        return cardList;
    }

    /**
     * Adopts the caller's list as the backing list itself rather than a copy; null empties the
     * view.
     */
    public void setData(List<PrepayCardEntity.ListBean> cardList) {
        this.cardList = cardList;
        this.notifyDataSetChanged();
    }

    class CardHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_discount)
        TextView tvCardDiscount;
        @BindView(R.id.tv_card_rule)
        TextView tvCardRule;
        @BindView(R.id.tv_discount_card_rule)
        TextView tvDiscountCardRule;
        @BindView(R.id.tv_card_total_num)
        TextView tvCardTotalNum;
        @BindView(R.id.tv_total_recharge_amount)
        TextView tvTotalRechargeAmount;
        @BindView(R.id.tv_card_remaining_num)
        TextView tvCardRemainingNum;
        @BindView(R.id.tv_total_remain_amount)
        TextView tvTotalRemainAmount;
        @BindView(R.id.tv_card_lend_fee)
        TextView tvCardLendFee;
        @BindView(R.id.tv_card_start_date)
        TextView tvCardStartDate;
        @BindView(R.id.tv_join_stores)
        TextView tvJoinStores;
        @BindView(R.id.tv_card_use_rule)
        TextView tvCardUseRule;
        @BindView(R.id.btn_share_prepay_card)
        TextView btnSharePrepayCard;
        @BindView(R.id.card_operate_divider_line)
        View cardOperateDividerLine;
        @BindView(R.id.btn_prepay_card_detail)
        TextView btnPrepayCardDetail;
        @BindView(R.id.tv_des)
        TextView tv_des;

        /**
         * Binds the annotated fields through ButterKnife, then scales the row with AutoUtils; the
         * flag check can run here because the holder is an inner class that reads the adapter's
         * flag.
         */
        CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            if (flag == 2) {
                btnSharePrepayCard.setVisibility(View.GONE);
                cardOperateDividerLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for the two row buttons, each given the card of the clicked row.
     */
    public interface OnItemClickListener {
        void OnDetailClick(PrepayCardEntity.ListBean listBean);

        void OnShareClick(PrepayCardEntity.ListBean listBean);
    }
}
