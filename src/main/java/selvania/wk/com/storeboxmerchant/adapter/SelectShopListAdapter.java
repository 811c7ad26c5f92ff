/*
 * Shows stores as check boxes and tracks the user's picks in two places: a checked flag on each
 * StoreMessageEntity and a list of checked names. Row behaviour depends on mType. In type 3,
 * stores whose canChange flag is set appear as a separate unclickable check box, and changes are
 * reported to the item listener. In other types, each store is checked by default the first time
 * it is shown. Rows arrive through addData, and callers read the result through getSelectShopIds
 * or getCheckedList.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;

public class SelectShopListAdapter extends RecyclerView.Adapter<SelectShopListAdapter.ViewHolder> {

    private List<StoreMessageEntity> mList;
    private int mType;
    private List<String> checkedList = new ArrayList<>();
    /**
     * Holds the stores already bound outside type 3, so the default check applies only on a
     * store's first bind. contains relies on the entity's equals.
     */
    private List<StoreMessageEntity> shownList = new ArrayList<>();

    /**
     * Joins the ids of checked stores, each followed by a comma; ids 3 and 7 give "3,7,". With no
     * checked store the result is an empty string.
     */
    public String getSelectShopIds() {
        String ids = "";
        for (StoreMessageEntity storeMessageEntity : mList) {
            if (storeMessageEntity.isChecked()) {
                ids += storeMessageEntity.getId() + ",";
            }
        }
        return ids;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_shop_list_item, null);
        // Sets the static BaseActivity.mContext from the parent view each time a holder is
        // created.
        BaseActivity.mContext = parent.getContext();
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int t) {

        StoreMessageEntity storeMessageEntity = mList.get(t);
        holder.mCheckBox.setOnCheckedChangeListener(null);
        if (mType == 3) {
            // In type 3, a store whose canChange flag is set gets only the unclickable check box
            // showing its name, and the normal box is hidden. Any other store shows the normal box
            // with its checked flag.
            if (storeMessageEntity.isCanChange()) {
                holder.mCheckBox.setVisibility(View.GONE);
                holder.cb_unclickable_item.setVisibility(View.VISIBLE);
                holder.cb_unclickable_item.setText(mList.get(t).getName());
            } else {
                holder.mCheckBox.setText(mList.get(t).getName());
                holder.mCheckBox.setChecked(mList.get(t).isChecked());
                holder.mCheckBox.setVisibility(View.VISIBLE);
                holder.cb_unclickable_item.setVisibility(View.GONE);
            }
        } else {
            holder.mCheckBox.setText(mList.get(t).getName());
            // Outside type 3 a row is checked, and its name added to checkedList, the first time it
            // is bound; later binds (scrolling back) show the state the user left.
            if (!shownList.contains(mList.get(t))) {
                shownList.add(mList.get(t));
                mList.get(t).setChecked(true);
                checkedList.add(mList.get(t).getName());
            }
            holder.mCheckBox.setChecked(mList.get(t).isChecked());
        }
        // The listener left by the last row this holder showed is cleared before binding, so
        // setting the state during bind does not fire it.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches update the entity flag and the name list together, so
                // getSelectShopIds and getCheckedList agree. Setting the box to the state it
                // already has does not fire this listener again. Unchecking removes the first
                // entry with that name.
                if (isChecked == false) {//取消选中
                    checkedList.remove(mList.get(t).getName());
                    holder.mCheckBox.setChecked(false);
                    mList.get(t).setChecked(false);
                } else {//选中
                    holder.mCheckBox.setChecked(true);
                    mList.get(t).setChecked(true);
                    checkedList.add(mList.get(t).getName());
                }
                // Only type 3 reports a change, passing the position t captured at bind time.
                if (mOnItemClickListener != null && mType==3) {
                    mOnItemClickListener.onItemClick(t);//点击
                }
            }
        });
    }

    /**
     * Changing the type rebinds every row.
     */
    public void setmType(int type){
        this.mType=type;
        notifyDataSetChanged();
    }

    public int getmType() {
        return mType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mCheckBox;
        public CheckBox cb_unclickable_item;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_item);
            cb_unclickable_item = (CheckBox) itemView.findViewById(R.id.cb_unclickable_item);
        }
    }

    public List<String> getCheckedList() {
        if (checkedList == null) {
            checkedList = new ArrayList<>();
        }
        return checkedList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends to the existing rows instead of replacing them, creates the list on first use, and
     * rebinds every row.
     */
    public void addData(List<StoreMessageEntity> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<StoreMessageEntity> getmList() {
        // Creates the list on demand, so callers get an empty list instead of null before any
        // addData. The list returned is the adapter's own.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

}
