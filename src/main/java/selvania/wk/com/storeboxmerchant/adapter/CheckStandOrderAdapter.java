/*
 * Shows reconciliation entries as date-grouped cards, each with a day amount and a nested vertical
 * list built for that entry. Callers append pages through addData, which creates the backing list
 * lazily and rebinds every card. setReconciliation also rebinds every card, so each nested adapter
 * is rebuilt with the new flag. The type passed at construction picks both the amount label and
 * which nested adapter each card builds.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ReconciliationEntity;

public class CheckStandOrderAdapter extends RecyclerView.Adapter<CheckStandOrderAdapter.CheckStandOrderViewHolder>
{
    private Context mContext;
    private List<ReconciliationEntity.ListBean> mDatas;
    /**
     * Mode code fixed at construction: 4 switches the amount label, and 5 switches the nested
     * adapter.
     */
    private int mType;
    /**
     * Passed to each nested adapter built in onBindViewHolder, so a change only shows after a
     * rebind.
     */
    private boolean isReconciliation;
    public CheckStandOrderAdapter(Context context, int type)
    {
        mContext = context;
        mType = type;
    }

    public void setReconciliation(boolean flag){
        isReconciliation = flag;
        notifyDataSetChanged();
    }

    @Override
    public CheckStandOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkstand_data, null);
        CheckStandOrderViewHolder holder = new CheckStandOrderViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CheckStandOrderViewHolder holder, int position)
    {
        // Only the first card shows the divider line. Holders are recycled, so both branches must
        // set visibility or a reused holder would keep the first card's state.
        if (position != 0)
        {
            holder.vListLine.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.vListLine.setVisibility(View.VISIBLE);
        }

        holder.tvData.setText(mDatas.get(position).getTime());
        // Only the received amount is shown here, so the expected-income views are hidden on every
        // bind.
        holder.shouldIncome.setVisibility(View.GONE);
        holder.shouldIncomeText.setVisibility(View.GONE);
        holder.realIncome.setText(String.valueOf(mDatas.get(position).getDay_fee()));
        holder.realIncomeText.setText(mType == 4 ? "退款金额：": "实收：");
        // A fresh layout manager and nested adapter are made on every bind, so a recycled holder
        // never shows the previous entry's sub-list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.itemRecyclerView.setLayoutManager(manager);

        if (mType != 5)
        {
            holder.itemRecyclerView.setAdapter(new CheckstandOrderItemAdapter(mContext, mDatas.get(position).getSublist(),mType, isReconciliation));
        }else
        {
            // Type 5 uses a shop-order adapter in mode 2 with filter type 5 instead of the entry's
            // own sub-list.
            ShopOrderAdapter adapter = new ShopOrderAdapter(mContext,2);
            adapter.setReconciliation(isReconciliation);
            holder.itemRecyclerView.setAdapter(adapter);
            adapter.setFilterType(5);
        }


    }

    @Override
    public int getItemCount()
    {
        // The list stays null until the first addData call and counts as empty until then.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void addData(List<ReconciliationEntity.ListBean> data)
    {
        // addData appends rather than replaces, e.g. two pages of 10 entries give 20 cards.
        if(mDatas == null){
            mDatas = new ArrayList<>();
        }
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public List<ReconciliationEntity.ListBean> getmDatas(){
        return mDatas;
    }

    class CheckStandOrderViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tvData;  //date
        public TextView shouldIncome;
        public TextView shouldIncomeText;
        public TextView realIncome;
        public TextView realIncomeText;
        public RecyclerView itemRecyclerView;
        public View vListLine;  //间隔线

        public CheckStandOrderViewHolder(View itemView)
        {
            super(itemView);
            AutoUtils.autoSize(itemView);

            tvData = ((TextView)itemView.findViewById(R.id.tv_date));
            shouldIncome = ((TextView)itemView.findViewById(R.id.tv_shouldIncome));
            shouldIncomeText = ((TextView)itemView.findViewById(R.id.tv_shouldIncomeTxt));
            realIncome = ((TextView)itemView.findViewById(R.id.tv_realIncome));
            realIncomeText = ((TextView)itemView.findViewById(R.id.tv_realIncomeTxt));
            itemRecyclerView = ((RecyclerView)itemView.findViewById(R.id.rv_dataListItem));
            vListLine = itemView.findViewById(R.id.v_listLine);
        }
    }
}
