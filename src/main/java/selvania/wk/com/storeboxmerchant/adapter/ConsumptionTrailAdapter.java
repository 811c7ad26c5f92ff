/*
 * Shows consumption records one per row: date, time, amount spent and shop name. The list is given
 * to the constructor and used by reference. Each bind splits the record's datetime string on a
 * space into the date and time shown in separate views.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ConsumptionTrailEntity;

public class ConsumptionTrailAdapter extends RecyclerView.Adapter<ConsumptionTrailAdapter.ConsumptionTrailHolder> {
    private Context mContext;
    /**
     * The constructor stores the caller's list itself, so later changes to it need a notify call
     * from the caller. getItemCount calls size() on it, so it must not be null.
     */
    private List<ConsumptionTrailEntity.ListBean> data;

    public ConsumptionTrailAdapter(Context context, List<ConsumptionTrailEntity.ListBean> consumptionTrailEntityList) {
        this.mContext = context;
        this.data = consumptionTrailEntityList;
    }

    @Override
    public ConsumptionTrailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root gets no layout params from the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_consumption_trail, null);
        ConsumptionTrailHolder consumptionTrailHolder = new ConsumptionTrailHolder(inflate);
        return consumptionTrailHolder;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(ConsumptionTrailHolder holder, int position) {
        // A value with a date part and a time part separated by one space gives two elements; a
        // value with no space gives one element, and the ss[1] read below then throws
        // ArrayIndexOutOfBoundsException.
        String[] ss = data.get(position).getDatetime().split(" ");//把拿到的字段整段消费时间拆开
        holder.tvConsumptionDate.setText(""+ss[0]);//拆开后第一个值是年月日，第二个值是时分秒
        // The fee is placed between the fixed prefix and unit text exactly as the entity returns
        // it.
        holder.tvMoney.setText("本次消费 " + data.get(position).getFee() + "元");
        holder.tvShopName.setText("" + data.get(position).getShopname());
        holder.tvConsumptionTime.setText(""+ss[1]);
    }
    public static class ConsumptionTrailHolder extends RecyclerView.ViewHolder {
        TextView tvConsumptionDate, tvConsumptionTime, tvMoney, tvShopName;

        public ConsumptionTrailHolder(View inflate) {
            super(inflate);
            AutoUtils.autoSize(inflate);
            tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
            tvShopName = (TextView) inflate.findViewById(R.id.tv_shopName);
            tvConsumptionDate = (TextView) inflate.findViewById(R.id.tv_consumptionDate);
            tvConsumptionTime = (TextView) inflate.findViewById(R.id.tv_consumptionTime);

        }

    }
}
