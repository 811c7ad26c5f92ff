/*
 * Backs a ListView of stores, showing each store's name in the shared condition row layout. It
 * builds a new row for every call.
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

public class FilterStoreAdapter extends BaseAdapter{
    private List<StoreMessageEntity> conditionList;
    Context context;

    public FilterStoreAdapter(List<StoreMessageEntity> conditionList, Context context) {
        this.conditionList = conditionList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list.
        if (conditionList == null) {
            return 0;
        }
        return conditionList.size();
    }

    @Override
    public StoreMessageEntity getItem(int position) {
        return conditionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates with no parent and without attaching, once per call; the convertView argument
        // is ignored.
        View rootView = LayoutInflater.from(context).inflate(R.layout.check_stand_condition_item, null, false);
        if (rootView != null) {
            holder = new ViewHolder();
            holder.titleText = (TextView) rootView.findViewById(R.id.tv_type);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) rootView.getTag();
        }
        // The row text comes from getName() of the entity at this position.
        holder.titleText.setText(conditionList.get(position).getName());
        return rootView;
    }

    class ViewHolder {
        TextView titleText;
    }
}
