/*
 * Shows a list of earning entries, each with a title, a picture loaded by Glide, a time string and
 * comma-separated tags in a nested horizontal list. The type passed to the constructor decides how
 * many tags appear and which host activity opens the entry's web page on click. Rows come from
 * mList, which addData appends to and getItemCount reads. mContext is captured in
 * onCreateViewHolder and then used by binding, image loading and the click handler.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.EarnMethodActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.HomeWebActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.commission.HomeNewEntity;

public class EarnMethodAdapter extends RecyclerView.Adapter<EarnMethodAdapter.ViewHolder> {
    private List<HomeNewEntity.DataBean.ListBean> mList;
    /**
     * A value of 1 shows one tag and launches through MainActivity. A value of 2 shows up to three
     * tags and launches through EarnMethodActivity. Any other value shows the tag row with no tags
     * and also launches through EarnMethodActivity.
     */
    private int mType;
    private Context mContext;

    public EarnMethodAdapter(int mType) {
        this.mType = mType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_earnmethod_item, parent, false);
        // The parent's context is kept for later binds and clicks, and the click handler casts
        // this same context to a host activity.
        mContext = parent.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This is reached only after addData has supplied rows, because getItemCount returns 0
        // while mList is null.
        final HomeNewEntity.DataBean.ListBean bean = mList.get(position);
        holder.tvTextDes.setText(bean.getTitle());
        // Loading into the ImageView ties this request to the recycled view, so Glide cancels an
        // earlier load for the same view when the holder is rebound.
        Glide.with(mContext)
                .load(bean.getPic_url())
                .error(R.mipmap.take_out_no_photo)
                .into(holder.ivEarnmethodIcon);
        holder.tvTime.setText(bean.getCreate_time_str());
        try {
            // With an empty or null label, the tag row is hidden.
            if (!TextUtils.isEmpty(bean.getLabel())) {
                // Example: the label "new,hot,easy,fast" splits into four tags; type 1 shows
                // "new", and type 2 shows "new", "hot" and "easy". A label of only commas splits
                // into no tags and takes the else branch below.
                List<String> arrayList = Arrays.asList(bean.getLabel().split(","));
                if (arrayList != null && arrayList.size() > 0) {
                    holder.recyclerviewTag.setVisibility(View.VISIBLE);
                    // A fresh layout manager and tag adapter are set on every bind, so the
                    // recycled holder never keeps the tag list of the row it showed before.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.recyclerviewTag.setLayoutManager(linearLayoutManager);
                    EarnMethodTagAdapter earnMethodTagAdapter = new EarnMethodTagAdapter();
                    holder.recyclerviewTag.setAdapter(earnMethodTagAdapter);
                    if (1 == mType) {
                        //赚钱方法
                        earnMethodTagAdapter.addData(arrayList.subList(0, 1));
                    } else if (2 == mType) {
                        //赚钱经验
                        earnMethodTagAdapter.addData(arrayList.subList(0, arrayList.size() < 3 ? arrayList.size() : 3));
                    }
                } else {
                    holder.recyclerviewTag.setVisibility(View.GONE);
                }
            } else {
                holder.recyclerviewTag.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while building the tags hides the tag row instead of failing the whole
            // bind.
            holder.recyclerviewTag.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this row's bean, so a recycled view
        // always opens the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redirect URL and title are passed to HomeWebActivity under the keys
                // "home_url" and "title", with "isActiveMessage" set to true.
                Bundle bundle = new Bundle();
                bundle.putString("home_url", bean.getRedirect_url());
                bundle.putBoolean("isActiveMessage", true);
                bundle.putString("title", bean.getTitle());
                // The host must match the type: a type-1 adapter must sit in a MainActivity and
                // any other in an EarnMethodActivity, otherwise the cast throws ClassCastException
                // on click.
                if (1 == mType) {
                    //赚钱方法
                    ((MainActivity) mContext).toActivity(HomeWebActivity.class, bundle);
                } else {
                    //赚钱经验
                    ((EarnMethodActivity) mContext).toActivity(HomeWebActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Creates the list on first use, so callers always get a non-null list. Changes made through
     * it show on screen only after the caller notifies the adapter.
     */
    public List<HomeNewEntity.DataBean.ListBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Appends rather than replaces, then redraws every row, so a reload has to clear getmList()
     * first. The argument must be non-null because addAll is called on it.
     */
    public void addData(List<HomeNewEntity.DataBean.ListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text_des)
        TextView tvTextDes;
        @BindView(R.id.iv_earnmethod_icon)
        ImageView ivEarnmethodIcon;
        @BindView(R.id.rely_earnmethod_icon)
        RelativeLayout relyEarnmethodIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.recyclerview_tag)
        RecyclerView recyclerviewTag;

        /**
         * Binding fills the five annotated fields from the row view, and AutoUtils.auto is then
         * applied to that same view.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }
}
