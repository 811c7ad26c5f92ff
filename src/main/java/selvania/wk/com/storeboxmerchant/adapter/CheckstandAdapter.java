/*
 * Feeds the checkout screen's outer list: one card per day with its totals and a nested list of
 * that day's items, or a single placeholder row when there are no days. getItemCount and
 * getItemViewType both key off the list size: zero days yield one row of view type 0, which
 * inflates the no-data layout, and any other size yields type 1 cards.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.checkstand.CheckstandEntity;

/**
 * 收银台 外层listView的数据适配器
 *
 */
public class CheckstandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    //需要绑定的数据
    public List<CheckstandEntity.DataBean> datas;

    /**
     * Only replaces the reference and sends no change notice, so the caller must refresh the list
     * itself; the list must be set before the first count, since getItemCount reads its size.
     */
    public void setData(List<CheckstandEntity.DataBean> data)
    {
        this.datas = data;
    }

    public List<CheckstandEntity.DataBean> getData()
    {
        return datas;
    }

    //声明成员变量
    private Context mContext;

    public CheckstandAdapter(Context context)
    {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if(viewType == 0)
        {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_checkstand_data_no,null);
            CheckstandHolderNoDate holder = new CheckstandHolderNoDate(view);
            return holder;
        }else
        {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_checkstand_data, null);
            CheckstandHolder holder = new CheckstandHolder(view);
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        // Type 0 rows carry no data, so they are only logged; casting them to CheckstandHolder
        // would fail.
        if(getItemViewType(position)!=0)
        {
            CheckstandHolder checkstandHolder= (CheckstandHolder) holder;
            // Visibility is set both ways so a recycled holder does not keep the first row's
            // divider.
            if (position != 0) {
                checkstandHolder.vListLine.setVisibility(View.INVISIBLE);
            } else {
                checkstandHolder.vListLine.setVisibility(View.VISIBLE);
            }
            checkstandHolder.tvData.setText(datas.get(position).getTime());
            checkstandHolder.shouldIncome.setText(datas.get(position).getDay_total_price());
            checkstandHolder.realIncome.setText(datas.get(position).getDay_real_total_free());

            // Each bind builds a new layout manager and nested adapter from that day's list.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            checkstandHolder.itemRecyclerView.setLayoutManager(manager);
            checkstandHolder.itemRecyclerView.setAdapter(new CheckstandItemAdapter(mContext, datas.get(position).getList()));
        }
        else
        {
            Log.i("订单列表数据", "暂无数据，展示空布局");
        }



    }

    @Override
    public int getItemCount()
    {
        // An empty list still reports one row so the placeholder layout appears, e.g. size 0 gives
        // 1 and size 3 gives 3.
        if (getData().size()==0)
        {
            return 1;
        }else
        {
            return getData().size();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Must match getItemCount: size 0 is the only case that gives the placeholder type.
        if (getData().size()==0)
        {
            return 0;
        }else
        {
            return 1;
        }

    }


    public static class CheckstandHolder extends RecyclerView.ViewHolder
    {
        public TextView tvData;  //date
        public TextView shouldIncome;
        public TextView realIncome;
        public RecyclerView itemRecyclerView;
        public View vListLine;  //间隔线

        public CheckstandHolder(View itemView)
        {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvData = ((TextView)itemView.findViewById(R.id.tv_date));
            shouldIncome = ((TextView)itemView.findViewById(R.id.tv_shouldIncome));
            realIncome = ((TextView)itemView.findViewById(R.id.tv_realIncome));
            itemRecyclerView = ((RecyclerView)itemView.findViewById(R.id.rv_dataListItem));
            vListLine = itemView.findViewById(R.id.v_listLine);
        }
    }

    /**
     * Has no views to bind; it only scales the placeholder layout.
     */
    public class CheckstandHolderNoDate extends RecyclerView.ViewHolder
    {

        public CheckstandHolderNoDate(View itemView)
        {
            super(itemView);
            AutoUtils.auto(itemView);
        }
    }
}
