/*
 * Shows VIP service entries, each with its item name, time or count text and content, and hides
 * the separator under the last entry. Entries are appended through addData, which redraws all
 * rows. getmList hands out the backing list, creating it on demand. Each holder binds its views
 * with ButterKnife and then applies AutoUtils to the row.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowVipServiceEntity;

public class MerchantVIPServiceAdapter extends RecyclerView.Adapter<MerchantVIPServiceAdapter.ViewHolder> {

    /**
     * Null until addData or getmList creates it; getItemCount treats null as no rows.
     */
    private List<ShowVipServiceEntity.ResultBean> mList;

    @Override
    public MerchantVIPServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_merchant_vip_service_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MerchantVIPServiceAdapter.ViewHolder holder, int position) {
        ShowVipServiceEntity.ResultBean resultBean = mList.get(position);

        holder.tvServiceItem.setText(resultBean.getService_item());
        holder.tvTimeItem.setText(resultBean.getService_time_times());
        holder.tvServiceContentItem.setText(resultBean.getService_content());
        // With 4 entries only position 3 hides the line. After addData, notifyDataSetChanged
        // rebinds every row, so the former last row shows its line again.
        holder.tvEndLine.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<ShowVipServiceEntity.ResultBean> getmList() {
        if (mList == null) mList = new ArrayList<>();
        return mList;
    }

    /**
     * Appends to the existing entries rather than replacing them. A null argument makes addAll
     * throw.
     */
    public void addData(List<ShowVipServiceEntity.ResultBean> list) {
        if (mList == null) mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_service_item)
        TextView tvServiceItem;

        @BindView(R.id.tv_service_content_item)
        TextView tvServiceContentItem;

        @BindView(R.id.tv_time_item)
        TextView tvTimeItem;

        @BindView(R.id.tv_end_line)
        TextView tvEndLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
