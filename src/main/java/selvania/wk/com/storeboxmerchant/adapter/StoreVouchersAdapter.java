/*
 * Lists shops as checkboxes whose checked state comes from each ShopListResult.DataBean, and
 * builds a comma-delimited string of the checked shops' ids. setData swaps in the whole list and
 * redraws it.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShopListResult;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class StoreVouchersAdapter extends BaseAdapter {


    private List<ShopListResult.DataBean> mShopList;

    /**
     * The result starts and ends with a comma, e.g. checked ids 3 and 7 give ",3,7,", and no
     * checked shop gives ","; it needs setData to have supplied a list first.
     */
    public String getSelectShopIds(){
        String selectShopId = ",";
        for (ShopListResult.DataBean bean : mShopList) {
            if (bean.isChecked()) {
                selectShopId = selectShopId + bean.getId() + ",";
            }
        }
        LogUtils.i("Shang",selectShopId);
        return selectShopId;
    }

    public void setData(List<ShopListResult.DataBean> list) {
        mShopList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mShopList==null?0:mShopList.size();
    }

    @Override
    public ShopListResult.DataBean getItem(int position) {
        return mShopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused: a new row is inflated and its holder is stored as the tag, and a
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_check_layout, null);
            holder.cbStore = (CheckBox) convertView.findViewById(R.id.cb_store);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopListResult.DataBean bean = mShopList.get(position);
        // The box shows the bean's isChecked value, and getSelectShopIds reads only those bean
        // values, so any change in selection has to be written into the beans.
        holder.cbStore.setChecked(bean.isChecked());
        holder.cbStore.setText(mShopList.get(position).getName());
        return convertView;
    }


    static class ViewHolder {
        CheckBox cbStore;
    }

}
