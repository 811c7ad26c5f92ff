/*
 * Lists the goods of one day: name, quantity and a line total computed at bind time as price times
 * quantity. The list is fixed at construction, and the parent sales adapter builds a new instance
 * for each row it binds.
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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesEntity;

public class CommoditySalesItemAdapter extends RecyclerView.Adapter<CommoditySalesItemAdapter.ViewHolder> {

    private Context mContext;
    private List<CommoditySalesEntity.ListBean.DateBean> mList;

    /**
     * mPrice and mNum are scratch fields that each bind overwrites.
     */
    private String mPrice;
    private String mNum;

    public CommoditySalesItemAdapter(Context context, List<CommoditySalesEntity.ListBean.DateBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public int getItemCount() {

        if (mList != null && mList.size() > 0) {
            return mList.size();
        }

        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root gets no layout params from the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_sales_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {

            holder.product_name.setText(mList.get(position).getGoods_name());
            mPrice = mList.get(position).getGoods_price();
            mNum = mList.get(position).getGoods_num();
            holder.sales_amount.setText(mNum);
            // The price is parsed as a double and the quantity as an int, so "2.5" and "4" give
            // "10.0". Text that is not numeric, or a null value, throws. The result uses
            // Double.toString formatting, so a whole total such as 10 still shows "10.0".
            holder.sales_money.setText(String.valueOf(Double.valueOf(mPrice) * Integer.parseInt(mNum)));
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView product_name;
        TextView sales_amount;
        TextView sales_money;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            product_name = (TextView) itemView.findViewById(R.id.product_name);
            sales_amount = (TextView) itemView.findViewById(R.id.sales_amount);
            sales_money = (TextView) itemView.findViewById(R.id.sales_money);

        }
    }





}
