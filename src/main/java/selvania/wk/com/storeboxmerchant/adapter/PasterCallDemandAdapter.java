/*
 * Supplies ListView rows for a list of TagInfo texts, each row with a delete icon that reports its
 * position to an OnDemandDelListener. The list is set through setDemandList, which redraws, or
 * created empty on first use through getDemandList.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.tagLayout.TagInfo;

public class PasterCallDemandAdapter extends BaseAdapter {
    private OnDemandDelListener onDelListener ;
    private List<TagInfo> tagInfoList;

    public interface OnDemandDelListener {
        void onDelClick(int position);
    }

    public PasterCallDemandAdapter(OnDemandDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public void setDemandList(List<TagInfo> list) {
        tagInfoList = list;
        notifyDataSetChanged();
    }

    public List<TagInfo> getDemandList() {
        if (tagInfoList == null) {
            tagInfoList = new ArrayList<>();
        }
        return tagInfoList;
    }

    @Override
    public int getCount() {
        return tagInfoList == null ? 0 : tagInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads straight from the list; ListView only asks for positions below getCount.
        return tagInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when earlier items are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every call inflates and binds a fresh row.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paster_demand, parent, false);
        final ViewHolder viewHolder = new ViewHolder(itemView);
        // The row's tag holds its TagInfo, so code holding only the View can recover the item.
        itemView.setTag(tagInfoList.get(position));
        String tag = tagInfoList.get(position).getText();
        viewHolder.tvDemandText.setText(tag);
        viewHolder.btnDelDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was built for; the listener decides what to remove
                // and when to refresh.
                onDelListener.onDelClick(position);
            }
        });
        return itemView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_demand_text)
        TextView tvDemandText;

        @BindView(R.id.btn_del_demand)
        ImageView btnDelDemand;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
