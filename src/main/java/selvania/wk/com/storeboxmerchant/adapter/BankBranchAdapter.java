/*
 * Lists bank branches and ends the hosting screen with the tapped branch as its result. Rows build
 * up through addData. A tap puts the row's bean under "branch" as a Serializable extra, sets
 * RESULT_OK and finishes the activity. This relies on the host having been started for a result
 * and on the item view's context being that activity.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.BranchBankEntity;

/**
 * 开户支行列表，点击一行把该支行以 "branch" 返回给上一页
 */
public class BankBranchAdapter extends RecyclerView.Adapter<BankBranchAdapter.ViewHolder> {

    /**
     * Only ever appended to and never cleared here, so repeated addData calls accumulate rows.
     */
    private List<BranchBankEntity.DataBean> mList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy; changes made through it show after the next
     * notify.
     */
    public List<BranchBankEntity.DataBean> getData() {
        return mList;
    }

    public void addData(List<BranchBankEntity.DataBean> data) {
        if (data != null) {
            mList.addAll(data);
        }
        // Notifies even when data is null, which simply rebinds the existing rows.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BranchBankEntity.DataBean bean = mList.get(position);
        holder.tvTheme.setText(bean.getBranch_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on the row's context being the hosting Activity itself.
                Activity activity = (Activity) v.getContext();
                Intent intent = new Intent();
                // The bean has to implement Serializable for this cast to succeed.
                intent.putExtra("branch", (Serializable) bean);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTheme;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvTheme = (TextView) itemView.findViewById(R.id.tv_theme);
        }
    }
}
