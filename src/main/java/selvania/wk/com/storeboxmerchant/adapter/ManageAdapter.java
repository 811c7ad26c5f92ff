/*
 * Shows titled sections with a description line, and each section holds a four-column grid of
 * entries drawn by ServerCenterAdapter. Sections arrive through setActiveList, which redraws
 * everything. Each bind builds a new grid adapter from that section's list and gives it the shared
 * item-click listener. It reuses the item_make_business layout and also binds the particulars view
 * from that layout.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;

public class ManageAdapter extends RecyclerView.Adapter<ManageAdapter.ManagerHolder> {
    private List<ServerCenterEntity.DataBean> activeList;
    private Context context;
    /**
     * Passed into every grid adapter, so item clicks in any section reach this one listener.
     */
    private ServerCenterAdapter.OnItemClickListener mClickListener;

    public ManageAdapter(ServerCenterAdapter.OnItemClickListener mClickListener,Context context) {
        this.context = context;
        this.mClickListener = mClickListener;
    }

    public void setActiveList(List<ServerCenterEntity.DataBean> activeList) {
        this.activeList = activeList;
        notifyDataSetChanged();
    }

    @Override
    public ManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_business, null, false);
        return new ManagerHolder(view);
    }

    @Override
    public void onBindViewHolder(ManagerHolder holder, int position) {
        ServerCenterEntity.DataBean dataBean = activeList.get(position);
        holder.marketingBusinessTitle.setText(dataBean.getTitle());
        holder.marketingBusinessParticulars.setText(dataBean.getDescribe());
        // A new grid adapter is made per bind, so a recycled row shows only its current section's
        // entries.
        ServerCenterAdapter adapter = new ServerCenterAdapter(dataBean.getList(),context, mClickListener);
        // With four columns, a section of 6 entries fills one full row and two cells of a second.
        holder.businessActiveList.setLayoutManager(new GridLayoutManager(context, 4));
        holder.businessActiveList.setAdapter(adapter);
    }

    class ManagerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.marketing_business_title)
        TextView marketingBusinessTitle;
        @BindView(R.id.marketing_business_particulars)
        TextView marketingBusinessParticulars;
        @BindView(R.id.business_active_list)
        RecyclerView businessActiveList;

        ManagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Returns the backing list, creating an empty one if none was set; callers must notify after
     * changing it.
     */
    public List<ServerCenterEntity.DataBean> getActiveList() {
        if (activeList == null)
            activeList = new ArrayList<>();
        return activeList;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so binding never runs before setActiveList.
        return activeList == null ? 0 : activeList.size();
    }
}
