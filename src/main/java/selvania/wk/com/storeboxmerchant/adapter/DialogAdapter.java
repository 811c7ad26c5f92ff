/*
 * Shows a list of strings, one per row. setmList swaps in the whole list and refreshes.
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

/**
 * 说明弹窗里的文字列表，一行一条
 */
public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {

    /**
     * Null until setmList is called; getItemCount treats null as empty, so the adapter can be
     * attached before any text is set.
     */
    private List<String> mList;

    public void setmList(List<String> mList) {
        // Keeps the caller's list reference, so later edits by the caller appear after the next
        // notify.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvText.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
