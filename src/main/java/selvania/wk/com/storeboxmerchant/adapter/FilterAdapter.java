/*
 * Backs a ListView of filter choices from one of two lists: plain strings, or shop records shown
 * by name. The string list wins whenever it is non-null, and the shop list is read only when it is
 * null.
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
import selvania.wk.com.storeboxmerchant.entity.marketing.ShopListResult;

/**
 *筛选条件ListView的Adapter
 */
public class FilterAdapter extends BaseAdapter {
    private Context context;
    private List<String> mList;
    /**
     * Read only when mList is null.
     */
    private List<ShopListResult.DataBean> mShopListResultDataBeanList;

    public FilterAdapter(List<String> mList, List<ShopListResult.DataBean> mShopListResultDataBeanList, Context context) {
        this.mList = mList;
        this.context = context;
        this.mShopListResultDataBeanList = mShopListResultDataBeanList;
    }

    @Override
    public int getCount() {
        // Zero rows when both lists are null.
        if (mList == null && mShopListResultDataBeanList == null)
            return 0;
        // Example: with mList null and three shop records, the count is 3 and each row shows
        // getName() of its record.
        int strCount = mList != null ? mList.size() : mShopListResultDataBeanList.size();
        return strCount;
    }

    @Override
    public Object getItem(int i) {
        // Returns a String from mList or a DataBean from the shop list, so callers must check
        // which list was supplied before casting.
        Object itemObj = mList != null ? mList.get(i) : mShopListResultDataBeanList.get(i);
        return itemObj;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated on every call, and the passed-in view is not reused.
        View rootView = LayoutInflater.from(context).inflate(R.layout.check_stand_condition_item, null);
        if (rootView != null) {
            holder = new ViewHolder();
            holder.titleText = (TextView) rootView.findViewById(R.id.tv_type);
            holder.textLine = rootView.findViewById(R.id.view_start);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) rootView.getTag();
        }
        // Uses the same list choice as getCount and getItem, so rows and items line up.
        String itemNames=mList != null ? mList.get(i) : mShopListResultDataBeanList.get(i).getName();
        holder.titleText.setText(itemNames);
        return rootView;
    }

    class ViewHolder {
        TextView titleText;
        View textLine;
    }
}
