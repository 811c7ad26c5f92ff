/*
 * Shows a list of support stores, each row with the store's name and a selected or unselected icon
 * chosen from isSelect. The adapter itself is the click listener for every row container, and on a
 * click it passes the row's position (stored as the view tag) and the clicked view's id to the
 * registered OnItemClicklistener. The shown code never changes isSelect; a caller updates the
 * beans and then calls updateAdapter to redraw.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.SupportStoreBean;

public class SupportStoreAdapter extends RecyclerView.Adapter<SupportStoreAdapter.SupportStoreViewHolder> implements View.OnClickListener {

    public Context mContext;
    public List<SupportStoreBean> list = new ArrayList<>();
    private OnItemClicklistener itemClicklistener;

    public SupportStoreAdapter(List<SupportStoreBean> list, Context context) {
        // The given list replaces the default empty list, and updateAdapter later swaps the
        // reference again and redraws everything.
        this.list = list;
        mContext = context;
    }

    public void updateAdapter(List<SupportStoreBean> items) {
        list = items;
        notifyDataSetChanged();
    }

    @Override
    public SupportStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_support_store_layout,
                parent, false);
        // 创建一个VH, 主要是设置监听
        SupportStoreViewHolder holder = new SupportStoreViewHolder(view);
        // 设置监听
        holder.mLayoutContainer.setOnClickListener(this);
        // The listener is attached once for each created holder, and onBindViewHolder refreshes
        // the position tag every time a row is rebound.
        return holder;
    }

    @Override
    public void onBindViewHolder(SupportStoreViewHolder holder, int position) {
        // 获取实体类
        SupportStoreBean item = list.get(position);
        // 把参数存入View中
        holder.mLayoutContainer.setTag(position);
        // 逐一把数据设置上去
        holder.mTvStoreName.setText(item.name);
        // Both branches set a background, so a recycled row never keeps the icon from its previous
        // store.
        if (item.isSelect) {
            holder.mIvSelect.setBackgroundResource(R.mipmap.icon_image_select);
        } else {
            holder.mIvSelect.setBackgroundResource(R.mipmap.icon_image_un_select);
        }
    }

    @Override
    public void onClick(View v) {
        // setOnItemClickListener must have been called before any click; the id passed is always
        // that of the item_container view, because only that view is registered.
        itemClicklistener.onItemClick((Integer) v.getTag(), v.getId());
    }

    @Override
    public int getItemCount() {
        // Returns 0 both for a null list and for an empty one.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public interface OnItemClicklistener {
        void onItemClick(int position, int id);
    }

    public void setOnItemClickListener(OnItemClicklistener itemClicklistener) {
        this.itemClicklistener = itemClicklistener;
    }

    /**
     *  自定义ViewHolder
     **/
    class SupportStoreViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvStoreName;

        public ImageView mIvSelect;

        public LinearLayout mLayoutContainer;

        public SupportStoreViewHolder(View view) {
            super(view);
            // 实例化出来
            mTvStoreName = (TextView) view.findViewById(R.id.item_support_store_name_tv);
            mIvSelect = (ImageView) view.findViewById(R.id.item_support_store_iv);
            mLayoutContainer = (LinearLayout) view.findViewById(R.id.item_container);
        }
    }


}
