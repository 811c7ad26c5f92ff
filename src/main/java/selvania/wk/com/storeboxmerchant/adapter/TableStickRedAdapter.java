/*
 * Displays TableStickRedEntity items, one row each showing the bean's title, benefit flag and time
 * in three text views. Items arrive only through addData, which appends and rebinds every row.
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
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickRedEntity;

public class TableStickRedAdapter extends RecyclerView.Adapter<TableStickRedAdapter.ViewHolder> {

    private List<TableStickRedEntity.ListBean > mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tablestick_red_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows are bound only when getItemCount is positive, which needs a non-null list, so mList
        // is read here only after addData has run.
        holder.tv_title_msg.setText(mList.get(position).getTatil());
        holder.tv_content_msg.setText(mList.get(position).getBenefit_flag());
        holder.tv_time_msg.setText(mList.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void addData(List<TableStickRedEntity.ListBean> list) {

        if (mList == null) {
            mList = new ArrayList<>();
        }

        mList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Unlike the getters in the other adapters, this one returns null until addData has run.
     */
    public List<TableStickRedEntity.ListBean> getmList() {
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title_msg;
        private TextView tv_content_msg;
        private TextView tv_time_msg;

        public ViewHolder(View itemView) {
            super(itemView);

            AutoUtils.auto(itemView);
            tv_title_msg = (TextView) itemView.findViewById(R.id.tv_title_msg);
            tv_content_msg = (TextView) itemView.findViewById(R.id.tv_content_msg);
            tv_time_msg = (TextView) itemView.findViewById(R.id.tv_time_msg);
        }
    }
}
