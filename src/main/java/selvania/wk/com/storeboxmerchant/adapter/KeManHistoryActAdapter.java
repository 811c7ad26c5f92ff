/*
 * Fills a RecyclerView with one card per historical activity, each built from a
 * KeManHistoryActEntity. onCreateViewHolder inflates the row and caches the parent's Context.
 * onBindViewHolder later uses that Context to open KeManBackMoneyActivity with the row's activity
 * id and the shop id given through setShopId. Each bind copies entity fields into text views,
 * passes money amounts through StringUtil.str2Float2Decimal before adding the 元 suffix, resets the
 * collapse switch and attaches new click listeners. setData replaces the list and redraws every
 * row.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.KeManBackMoneyActivity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManHistoryActEntity;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;

/**
 * 轻松满的历史活动单单
 */

public class KeManHistoryActAdapter extends RecyclerView.Adapter<KeManHistoryActAdapter.ViewHolder> {

    /**
     * The caller's list is kept as is, not copied; it may be null, which getItemCount treats as
     * empty.
     */
    private List<KeManHistoryActEntity> historyData;
    /**
     * Null until the first holder is created; the return-people click handler depends on it.
     */
    private Context context;
    /**
     * Stays null until setShopId is called, in which case the started activity receives a null
     * "shop_id" extra.
     */
    private String shopId;

    public KeManHistoryActAdapter(List<KeManHistoryActEntity> historyData) {
        this.historyData = historyData;
    }

    public void setShopId(String shop_id) {
        this.shopId = shop_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached here because the click listener set in onBindViewHolder has no parent view of its
        // own to get a Context from.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_keman_history_act, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Declared final so the listeners below capture the entity that was bound at this moment,
        // not whatever the holder shows after it is recycled.
        final KeManHistoryActEntity entity = historyData.get(position);
        holder.tvActTimeScope.setText(String.format("活动时间：%s", entity.getActivity_time()));
        holder.tvBeforeOrderNumber.setText(entity.getBefore_week_perday_order());
        holder.tvOrderNumberPreDay.setText(entity.getOrder_num_preday());
        holder.tvActiveActualIncome.setText(entity.getTotal_amount_paid());
        holder.tvActiveAllOrderSum.setText(entity.getOrder_num());
        holder.tvJoinNumber.setText(entity.getParticipants_number());
        holder.tvConsumptionPerPerson.setText(entity.getConsumption_preperson());
        holder.tvReturnPeople.setText(entity.getHave_back_total_person());
        // The four money fields share one pattern: convert through StringUtil, then add the 元
        // suffix; the other counts are shown unchanged.
        holder.tvReturnMoney.setText(String.format("%s元", StringUtil.str2Float2Decimal(entity.getHave_back_total_money())));
        holder.tvCoalitionMoney.setText(String.format("%s元", StringUtil.str2Float2Decimal(entity.getDianlf_sum_commission())));
        holder.tvDueMoney.setText(String.format("%s元", StringUtil.str2Float2Decimal(entity.getTotal_fee())));
        holder.tvDiscountMoney.setText(String.format("%s元", StringUtil.str2Float2Decimal(entity.getMerchant_discount_price())));

        // The checkbox state lives in the recycled holder, not the entity, so each bind resets the
        // row to the state a new row starts in: checkbox clear, details shown.
        holder.cbHideInfo.setChecked(false);
        holder.llHideInfo.setVisibility(View.VISIBLE);
        // A new listener replaces the previous one on each bind, so a recycled holder never acts
        // on an older row.
        holder.rlHideSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is flipped first, and the visibility is then read from its new
                // state.
                holder.cbHideInfo.setChecked(!holder.cbHideInfo.isChecked());
                // Checked shows the detail block and unchecked hides it (View.GONE), so the block
                // takes up no space when hidden.
                if (holder.cbHideInfo.isChecked()) {
                    holder.llHideInfo.setVisibility(View.VISIBLE);
                } else {
                    holder.llHideInfo.setVisibility(View.GONE);
                }
            }
        });
        // Replaced on every bind for the same recycling reason as the switch listener.
        holder.rlReturnPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the displayed text, not the entity, so only the exact text "0"
                // does nothing; any other text, even an empty one, opens the detail screen.
                if (!"0".equals(holder.tvReturnPeople.getText().toString())) {
                    Intent intent = new Intent(context, KeManBackMoneyActivity.class);
                    // The extras carry the activity id of the entity captured at bind time,
                    // together with the adapter-wide shop id.
                    intent.putExtra("act_id", entity.getKemm_merchant_activity_id());
                    intent.putExtra("shop_id", shopId);
                    context.startActivity(intent);
                }
            }
        });

        // The threshold from the entity is placed into the sentence that describes the cash-back
        // rule.
        holder.tvBackMoneyQuantity.setText(String.format("满%s单后返其中最低单的消费金额券至消费者", entity.getAchieve_number_back()));
        holder.tvPublishPosition.setText(getPublishPosition(entity.getPublishing_location()));
        holder.tvJoinStores.setText(getJoinStores(entity.getShop_ids()));
    }

    /**
     * 获取投放位置
     */
    private String getPublishPosition(String publishing_location) {
        // An empty string still splits into one element, so the "无" branch is reached only for
        // input made of commas alone, such as ",". A single element containing "1" maps to the
        // payment-page label and any other single element to the website label. Two or more
        // elements, as in "1,2", map to both labels.
        String[] split = publishing_location.split(",");
        if (split.length == 0) {
            return "无";
        } else if (split.length == 1) {
            if (publishing_location.contains("1")) {
                return "支付尾页";
            } else {
                return "官网";
            }
        } else {
            return "支付尾页      官网";
        }
    }

    /**
     * 获取参与活动的门店
     */
    private String getJoinStores(List<KeManHistoryActEntity.ShopIdsBean> join_store_list) {
        // Every shop name is followed by six spaces, including the last one; an empty list gives
        // "".
        String storeStr = "";
        for (int i = 0; i < join_store_list.size(); i++) {
            storeStr += join_store_list.get(i).getShop_name() + "      ";
        }
        return storeStr;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any data arrives.
        return historyData == null ? 0 : historyData.size();
    }

    /**
     * The list reference is replaced, not copied, and every row is redrawn.
     */
    public void setData(List<KeManHistoryActEntity> data) {
        this.historyData = data;
        notifyDataSetChanged();
    }

    /**
     * Each annotated field must have a matching assignment in the binder class, which fills it
     * from this item's layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_act_time_scope)
        TextView tvActTimeScope;
        @BindView(R.id.tv_before_order_number)
        TextView tvBeforeOrderNumber;
        @BindView(R.id.tv_order_number_preday)
        TextView tvOrderNumberPreDay;
        @BindView(R.id.tv_active_actual_income)
        TextView tvActiveActualIncome;
        @BindView(R.id.tv_active_all_order_sum)
        TextView tvActiveAllOrderSum;
        @BindView(R.id.tv_join_number)
        TextView tvJoinNumber;
        @BindView(R.id.tv_consumption_per_person)
        TextView tvConsumptionPerPerson;
        @BindView(R.id.tv_return_people)
        TextView tvReturnPeople;
        @BindView(R.id.tv_return_money)
        TextView tvReturnMoney;
        @BindView(R.id.tv_back_money_quantity)
        TextView tvBackMoneyQuantity;
        @BindView(R.id.tv_join_stores)
        TextView tvJoinStores;
        @BindView(R.id.tv_publish_position)
        TextView tvPublishPosition;
        @BindView(R.id.ll_hide_info)
        LinearLayout llHideInfo;
        @BindView(R.id.cb_hide_info)
        CheckBox cbHideInfo;
        @BindView(R.id.rl_hide_switch)
        FrameLayout rlHideSwitch;
        @BindView(R.id.rl_return_people)
        RelativeLayout rlReturnPeople;
        @BindView(R.id.tv_coalition_money)
        TextView tvCoalitionMoney;
        @BindView(R.id.tv_discounts_money)
        TextView tvDiscountMoney;
        @BindView(R.id.tv_due_money)
        TextView tvDueMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
