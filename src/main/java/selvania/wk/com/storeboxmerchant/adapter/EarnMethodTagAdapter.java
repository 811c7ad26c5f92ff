/*
 * Shows a list of tag strings, each bound to its own item view. addData appends to the held list
 * and refreshes the whole adapter.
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

/**
 * 赚钱秘籍条目上横向排列的标签
 */
public class EarnMethodTagAdapter extends RecyclerView.Adapter<EarnMethodTagAdapter.ViewHolder> {

    /**
     * Starts empty and only grows, so tags from repeated addData calls accumulate.
     */
    private List<String> mList = new ArrayList<>();

    public void addData(List<String> list) {
        // The argument must be non-null; unlike the branch and loan adapters, no null check is
        // made here.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_earn_method_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions map directly into mList, with no header or offset.
        holder.tvTag.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }
}
