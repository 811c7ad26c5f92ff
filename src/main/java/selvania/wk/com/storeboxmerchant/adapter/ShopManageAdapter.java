/*
 * Lists the merchant's shops by name and address and reports taps to a listener supplied at
 * construction. setList replaces the list and redraws every row at once. Each bind attaches a
 * click handler that captures that row's bean. A tap therefore hands the listener the id of the
 * shop that row currently shows.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShopManageEntity;

/**
 * 门店管理列表：门店名称和地址，点击回调门店 id
 */
public class ShopManageAdapter extends RecyclerView.Adapter<ShopManageAdapter.ViewHolder> {

    private List<ShopManageEntity.DataBean> mList;
    /**
     * Called on every tap without a null check, so the constructor must receive a non-null
     * listener.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(String storeId);
    }

    public ShopManageAdapter(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setList(List<ShopManageEntity.DataBean> list) {
        this.mList = list;
        // Refreshes the list in one step; without this call the old rows would stay on screen
        // until some other change redrew them.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopManageEntity.DataBean bean = mList.get(position);
        holder.tvShopName.setText(bean.getName());
        holder.tvShopAddress.setText(bean.getAddress());
        // A new listener is set at each bind so a recycled view drops the one holding the shop it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList is first called the list is null, and this yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvShopName;
        TextView tvShopAddress;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvShopAddress = (TextView) itemView.findViewById(R.id.tv_shop_address);
        }
    }
}
