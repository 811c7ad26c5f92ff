/*
 * Backs a ListView of shops, one name per row, recycling row views through the usual convertView
 * and tag pattern.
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
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStoreEntity;

public class FilterShopAdapter extends BaseAdapter {
    private List<KeManStoreEntity.DataBean.ArrShopBean> conditionList;
    Context context;

    public FilterShopAdapter(List<KeManStoreEntity.DataBean.ArrShopBean> conditionList, Context context) {
        this.conditionList = conditionList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        if (conditionList == null) {
            return 0;
        }
        return conditionList.size();
    }

    @Override
    public KeManStoreEntity.DataBean.ArrShopBean getItem(int position) {
        return conditionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is nothing to recycle. A recycled row reuses the
        // holder stored in its tag, so findViewById runs once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.check_stand_condition_item, null, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, overwriting whatever name a recycled row last showed.
        holder.titleText.setText(conditionList.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView titleText;
    }
}
