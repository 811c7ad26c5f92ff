/*
 * Lists plain strings, one per row, with a short divider under every row except the last, which
 * gets a long divider. The backing list is created lazily by addData, addDataList or getmList, and
 * each add method refreshes the whole list.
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

public class CollectionQRAdapter extends RecyclerView.Adapter<CollectionQRAdapter.ViewHolder> {
    /**
     * Stays null until the first add or getmList call; getItemCount reports 0 until then.
     */
    private List<String> mList;

    @Override
    public CollectionQRAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_collection_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CollectionQRAdapter.ViewHolder holder, int position) {
        holder.tv_collection_name.setText(mList.get(position));
        // With 3 items, positions 0 and 1 show the short line and position 2 shows the long line.
        // Both lines are set on every bind, so recycled rows show the correct divider.
        holder.tv_line_long.setVisibility(mList.size() == position + 1 ? View.VISIBLE : View.GONE);
        holder.tv_line_short.setVisibility(mList.size() != position + 1 ? View.VISIBLE : View.GONE);
    }

    public void addData(String data) {
        if (mList == null)
            mList = new ArrayList<>();
        mList.add(data);
        // A full refresh is needed because the row that used to be last must switch from the long
        // line to the short one.
        notifyDataSetChanged();
    }

    public void addDataList(List<String> dataList) {
        if (mList == null)
            mList = new ArrayList<>();
        mList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the live list, so changes made through it need a notify call from the caller.
     */
    public List<String> getmList() {
        if (mList == null)
            mList = new ArrayList<>();
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_collection_name;
        private TextView tv_line_short;
        private TextView tv_line_long;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            tv_collection_name = (TextView) view.findViewById(R.id.tv_collection_name);
            tv_line_short = (TextView) view.findViewById(R.id.tv_line_short);
            tv_line_long = (TextView) view.findViewById(R.id.tv_line_long);
        }
    }

}
