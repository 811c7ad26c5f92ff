/*
 * Backs a ListView of shop names in the shop-name popup row layout, rebuilding each row's view on
 * every call.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;

/**
 *筛选条件ListView的Adapter
 */
public class FilterShopsAdapter extends BaseAdapter {
    List<StoreMessageEntity> shopsList;
    Context context;
    public FilterShopsAdapter(List<StoreMessageEntity> mList,  Context context) {
        this.shopsList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list.
        if (shopsList == null )
            return 0;
        int strCount = shopsList.size();
        return strCount;
    }

    @Override
    public String getItem(int i) {
        String itemObj = shopsList.get(i).getName();
        return itemObj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Overwritten by each getView call, so it holds the name of whichever row was bound last, not
     * of a selected row.
     */
    private String name;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated every time; the recycled view argument is not used.
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_shop_name_item, null);
        if (rootView != null) {
            holder = new ViewHolder();
            holder.titleText = (TextView) rootView.findViewById(R.id.tv_type);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) rootView.getTag();
        }
         // The name bound here is the same string getItem returns for this position.
         name = shopsList.get(i).getName();
        holder.titleText.setText(name);
        return rootView;
    }

    class ViewHolder {
        TextView titleText;

    }
}
