/*
 * Shows one store name per row for the shops of a stopped card. Rows come only through addData,
 * which appends to a list owned by the adapter and redraws everything. getItemCount and
 * onBindViewHolder read that same list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardEntity;

/**
 * 已停用储值卡详情里的适用门店名称
 */
public class StopStoreListAdapter extends RecyclerView.Adapter<StopStoreListAdapter.ViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount can call size() without a check.
     */
    private List<PrepayCardEntity.ListBean.ShopInfoListBean> mList = new ArrayList<>();

    /**
     * Appends and never replaces, so passing the same shops twice lists them twice; a null
     * argument makes ArrayList.addAll throw a NullPointerException.
     */
    public void addData(List<PrepayCardEntity.ListBean.ShopInfoListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stop_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvStoreName.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStoreName;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
        }
    }
}
