/*
 * Lists marketing activities as rows with an icon, name and introduction, and reports a tapped row
 * to the ModuleClickListener passed in at construction. Data arrives only through addData, which
 * appends and refreshes the whole list; until the first call the adapter reports zero items. The
 * Context given at construction is used to load icons with Glide.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.MakeBusinessEntity;

public class BusinessActiveAdapter extends RecyclerView.Adapter<BusinessActiveAdapter.ActivitiesHolder> {
    /**
     * Stays null until addData first runs, and getItemCount treats null as empty.
     */
    List<MakeBusinessEntity.DataBean.ListBean> activityList;
    Context context;
    ModuleClickListener mClickListener;
    public BusinessActiveAdapter(Context context, ModuleClickListener mClickListener) {
        this.context = context;
        this.mClickListener = mClickListener;
    }

    /**
     * Appending keeps earlier pages, and a null argument would throw from addAll.
     */
    public void addData(List<MakeBusinessEntity.DataBean.ListBean> list) {
        if (null == activityList) {
            activityList = new ArrayList<>();
        }

        activityList.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public ActivitiesHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_official_act, parent, false);

        return new ActivitiesHolder(view);
    }

    @Override
    public void onBindViewHolder(ActivitiesHolder holder, final int position) {
        MakeBusinessEntity.DataBean.ListBean activityEntity = activityList.get(position);
        holder.officialActDescription.setText(activityEntity.getIntroduction());
        holder.officialActTitle.setText(activityEntity.getName());
        // Loads the icon as a bitmap and shows the default mipmap icon while the load is pending.
        Glide.with(context).load(activityEntity.getIcon_addr()).asBitmap().placeholder(R.mipmap.fang_default_icon).into(holder.officialActImage);
        // A new listener replaces any earlier one on a recycled row; it passes the whole entry at
        // this position to the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(activityList.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        if (activityList != null) {
            return activityList.size();
        }
        return 0;
    }

    public interface ModuleClickListener {
        void onItemClick(MakeBusinessEntity.DataBean.ListBean item);
    }

    class ActivitiesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.official_act_image)
        ImageView officialActImage;
        @BindView(R.id.official_act_title)
        TextView officialActTitle;
        @BindView(R.id.official_act_description)
        TextView officialActDescription;

        ActivitiesHolder(View itemView) {
            super(itemView);
            // Sizes the row view through AutoUtils before the child views are bound.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
