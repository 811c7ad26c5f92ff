/*
 * Backs a ListView of management groups shown as checkboxes, each labelled with the group's name
 * and ticked from the entity's checked flag. setData supplies the list, setUnCheckedShop ticks the
 * groups matching a given id, and getSelectShops collects the ticked entries. The last two both
 * iterate shopList, so setData must be called first with a non-null list.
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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;

/**
 * 修改管理里面的ListViewAdapter
 */
public class EditManagementGroupAdapter extends BaseAdapter {
    private Context context;
    private List<ModifyManagementGroupEntity> shopList;

    public EditManagementGroupAdapter(Context context) {
        this.context = context;
    }

    //获得选中店铺集合
    public List<ModifyManagementGroupEntity> getSelectShops() {
        // Returns a new list, in the original order, holding only entries whose isChecked is true;
        // if nothing is ticked, the list is empty.
        List<ModifyManagementGroupEntity> shops = new ArrayList<>();
        for (ModifyManagementGroupEntity model : shopList) {
            if (model.isChecked())
                shops.add(model);
        }
        return shops;
    }

    /**
     * 添加已经选中的权限
     */
    public void setUnCheckedShop(String userCheckedAuthGroupId) {
        // Every entry whose id equals the argument is marked both checked and changeable, so
        // duplicate ids are all marked, and non-matching entries keep their state. The argument
        // must be non-null because equals is called on it.
        for (ModifyManagementGroupEntity model : shopList) {
            if (userCheckedAuthGroupId.equals(model.getId())) {
                model.setChecked(true);
                model.setCanChange(true);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<ModifyManagementGroupEntity> shopList) {
        this.shopList = shopList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shopList == null ? 0 : shopList.size();
    }

    @Override
    public ModifyManagementGroupEntity getItem(int position) {
        return shopList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // KeManActStoreAdapter.ViewHolder is the tag object that holds the checkbox, so a recycled
        // convertView skips both inflation and findViewById.
        KeManActStoreAdapter.ViewHolder holder;
        View view;

        if (convertView == null) {
            //第一次加载
            holder = new KeManActStoreAdapter.ViewHolder();
            //解析字布局
            view = LayoutInflater.from(context).inflate(R.layout.item_management_check_layout, null);

            holder.cbStore = (CheckBox) view.findViewById(R.id.cb_store);

            view.setTag(holder);
        } else {
            //从缓存中取
            view = convertView;
            holder = (KeManActStoreAdapter.ViewHolder) view.getTag();
        }

        //赋值
        ModifyManagementGroupEntity bean = shopList.get(position);

        // The checkbox is set from the entity on every call because a recycled row still shows the
        // previous entity's tick. This adapter does not write a tick made on screen back to the
        // entity.
        holder.cbStore.setChecked(bean.isChecked());
        holder.cbStore.setText(shopList.get(position).getG_name());
        return view;
    }

    static class ViewHolder {
        CheckBox cbStore;
    }
}
