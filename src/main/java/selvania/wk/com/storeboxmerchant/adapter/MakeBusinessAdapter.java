/*
 * Shows a vertical list of titled sections, and each section holds its own nested vertical list of
 * entries. The caller supplies the sections through setActiveList, which redraws every row. Each
 * bind gives the row's inner RecyclerView a new BusinessActiveAdapter filled with that section's
 * entries, and every inner adapter shares one click listener. getItemCount reports zero until a
 * list exists, and getActiveList creates an empty one on demand.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import selvania.wk.com.storeboxmerchant.entity.marketing.MakeBusinessEntity;

public class MakeBusinessAdapter extends RecyclerView.Adapter<MakeBusinessAdapter.MakeBusinessHolder>{

    private List<MakeBusinessEntity.DataBean> activeList;
    private Context context;
    /**
     * Handed unchanged to every nested adapter, so a tap in any section reaches the same listener.
     */
    BusinessActiveAdapter.ModuleClickListener mClickListener;
    public MakeBusinessAdapter(BusinessActiveAdapter.ModuleClickListener mClickListener,Context context){
        this.context=context;
        this.mClickListener=mClickListener;
    }

    /**
     * Keeps the caller's list object itself, so later edits to it show up after the next notify.
     */
    public void setActiveList(List<MakeBusinessEntity.DataBean> activeList){
        this.activeList=activeList;
        notifyDataSetChanged();
    }

    @Override
    public MakeBusinessAdapter.MakeBusinessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_business, null, false);
        return new MakeBusinessHolder(view);
    }
    @Override
    public void onBindViewHolder(MakeBusinessHolder holder, int position) {
        MakeBusinessEntity.DataBean dataBean = activeList.get(position);
        holder.marketingBusinessTitle.setText(dataBean.getTitle());
        // A fresh nested adapter and layout manager are built on every bind, so a recycled row
        // never keeps the previous section's entries.
        BusinessActiveAdapter adapter = new BusinessActiveAdapter(context,mClickListener);
        holder.businessActiveList.setLayoutManager(new LinearLayoutManager(context));
        adapter.addData(dataBean.getList());
        holder.businessActiveList.setAdapter(adapter);
    }

    class MakeBusinessHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.marketing_business_title)
        TextView marketingBusinessTitle;
        @BindView(R.id.business_active_list)
        RecyclerView businessActiveList;
        MakeBusinessHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

    }
    /**
     * Returns the list the rows are drawn from, creating an empty one if none was set; rows added
     * here appear only after a notify call.
     */
    public List<MakeBusinessEntity.DataBean> getActiveList() {
        if (activeList==null)
            activeList=new ArrayList<>();
        return activeList;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs before setActiveList.
        return activeList==null?0:activeList.size();
    }
}
