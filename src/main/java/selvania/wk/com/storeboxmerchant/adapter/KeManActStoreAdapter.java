/*
 * Shows a list of shops as checkboxes and lets callers read or set which ones are checked. setData
 * stores the list and refreshes the rows. setUnCheckedShop sets each shop's checked and canChange
 * flags from an id string, and getSelectShopIds and getSelectShops read the checked flags back.
 * The checked state lives on the StoreMessageEntity objects themselves, and getView only copies it
 * into each row's checkbox.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;

public class KeManActStoreAdapter extends BaseAdapter {
    private Context context;
    private List<StoreMessageEntity> shopList;

    public KeManActStoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a comma-framed id list from the checked shops: checked ids 3 and 7 give ",3,7,", and
     * with none checked the result is ",". Expects setData to have been called first.
     */
    public String getSelectShopIds() {
        String ids = ",";
        for (StoreMessageEntity entity : shopList) {
            if (entity.isChecked()) {
                ids += entity.getId() + ",";
            }
        }
        return ids;
    }

    public List<StoreMessageEntity> getSelectShops() {
        List<StoreMessageEntity> shops = new ArrayList<>();
        for (StoreMessageEntity entity : shopList) {
            if (entity.isChecked()) {
                shops.add(entity);
            }
        }
        return shops;
    }

    public void setData(List<StoreMessageEntity> shops) {
        this.shopList = shops;
        notifyDataSetChanged();
    }

    /**
     * Shops whose id is in shopIds are checked and locked. All others are unchecked and get the
     * canChange flag passed in. Ids are matched as whole comma-separated entries.
     */
    public void setUnCheckedShop(String shopIds, boolean canChange) {
        for (StoreMessageEntity shop : shopList) {
            // Wrapping both sides in commas avoids partial matches: with shopIds "12,5" the test
            // string is ",12,5,", so shop 1 looks for ",1," and stays unchecked.
            if (!("," + shopIds + ",").contains("," + shop.getId() + ",")) {
                shop.setChecked(false);
                shop.setCanChange(canChange);
            } else {
                shop.setChecked(true);
                shop.setCanChange(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shopList == null ? 0 : shopList.size();
    }

    @Override
    public StoreMessageEntity getItem(int position) {
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are list positions, not shop ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Rows are inflated without a parent and reused through the ViewHolder stored as the
            // view's tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_check_layout, null);
            viewHolder.cbStore = (CheckBox) convertView.findViewById(R.id.cb_store);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final StoreMessageEntity storeMessageEntity = shopList.get(position);
        viewHolder.cbStore.setChecked(storeMessageEntity.isChecked());
        viewHolder.cbStore.setText(shopList.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        CheckBox cbStore;
    }
}
