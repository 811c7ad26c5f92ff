/*
 * Feeds an AdapterView with one text row per entry, showing each entry's name, and reuses row
 * views through a holder kept in the view's tag.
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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckShopEntity;

public class NewCheckShopAdapter extends BaseAdapter {
    private List<NewCheckShopEntity.ListBean> conditionList;
    private Context context;

    public NewCheckShopAdapter(List<NewCheckShopEntity.ListBean> conditionList, Context context) {
        this.conditionList = conditionList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return conditionList == null ? 0 : conditionList.size();
    }

    @Override
    public NewCheckShopEntity.ListBean getItem(int position) {
        return conditionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered; otherwise the holder is read back from the tag.
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params of the item layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.check_stand_condition_item, null, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleText.setText(conditionList.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView titleText;
    }

}
