/*
 * Shows stored-value card balance adjustment records, one row per entry, with card name, number,
 * phone, balance before and after, adjustment time, shop and operator. addData appends a page to
 * the current list, while setData replaces the list outright; both refresh every row. Each text is
 * built in onBindViewHolder with a Chinese label prefix or a yuan suffix.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.CardRemainRecordEntity;

public class CardRemainRecordAdapter extends RecyclerView.Adapter<CardRemainRecordAdapter.RemainRecordHolder> {
    private List<CardRemainRecordEntity.ListBean> recordList;

    /**
     * Creates the list on first use so the first page has somewhere to go.
     */
    public void addData(List<CardRemainRecordEntity.ListBean> list){
        if (null == recordList){
            recordList = new ArrayList<>();
        }
        recordList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Keeps the passed list itself, so later addData calls add into the caller's list; passing
     * null leaves the adapter empty.
     */
    public void setData(List<CardRemainRecordEntity.ListBean> list){
        recordList = list;
        notifyDataSetChanged();
    }
    @Override
    public RemainRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_remain_adjust_record, null, false);
        RemainRecordHolder holder = new RemainRecordHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RemainRecordHolder holder, int position) {
        CardRemainRecordEntity.ListBean listBean = recordList.get(position);
        // Strips every occurrence of the literal 储值卡 from the card name, so a name like "Gold储值卡"
        // shows as "Gold".
        holder.tvCardName.setText(listBean.getCard_name().replace("储值卡", ""));
        holder.tvCardNumber.setText(String.format("卡号：%s", listBean.getCard_num()));
        holder.tvCardPhone.setText(String.format("充值手机：%s", listBean.getPhone()));
        // Fees are shown as text followed by the 元 suffix; an original fee of 100.00 reads
        // "100.00元".
        holder.tvCardPreRemain.setText(String.format("%s元", listBean.getOriginal_fee()));
        holder.tvCardCurrentRemain.setText(String.format("%s元", listBean.getAdjust_fee()));
        holder.tvCardRefundTime.setText(String.format("调整时间：%s", listBean.getAdjust_time()));
        holder.tvCardShop.setText(String.format("办卡门店：%s", listBean.getShop_name()));
        holder.tvCardOperationAccount.setText(String.format("操作账号：%s", listBean.getCreator()));
    }

    @Override
    public int getItemCount() {
        return recordList == null ? 0 : recordList.size();
    }

    static class RemainRecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_card_phone)
        TextView tvCardPhone;
        @BindView(R.id.tv_card_pre_remain)
        TextView tvCardPreRemain;
        @BindView(R.id.tv_card_current_remain)
        TextView tvCardCurrentRemain;
        @BindView(R.id.tv_card_refund_time)
        TextView tvCardRefundTime;
        @BindView(R.id.tv_card_shop)
        TextView tvCardShop;
        @BindView(R.id.tv_card_operation_account)
        TextView tvCardOperationAccount;
        /**
         * Binds the fields only, with no AutoUtils sizing, unlike the other holders here.
         */
        public RemainRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
