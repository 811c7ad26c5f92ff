/*
 * Lists posters as selectable rows with a thumbnail and a name, and allows at most five to be
 * chosen. It follows the same pattern as the coupon picker. The caller supplies a starting count
 * and the ids already chosen; addData appends every poster, with no status filter, and checks
 * those whose id is listed. Binding repeats that check, and a row tap toggles the selection while
 * keeping ids, the poster's flag, mCheckedList and the count in step. Taps do nothing until a
 * listener is set.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class PleaseStoreAdapter extends RecyclerView.Adapter<PleaseStoreAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which taps then change in
     * place.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Stays null until the first addData; getItemCount returns 0 before then.
     */
    private List<PosterEntity.ListBean> activityList;

    private Context context;
    /**
     * Count of chosen posters, starting from the constructor's number; a new choice is allowed
     * only while it is below five.
     */
    private int munber;

    private List<PosterEntity.ListBean> mCheckedList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public PleaseStoreAdapter(Context context, int number, ArrayList<String> ids) {
        this.context = context;
        munber = number;
        this.ids = ids;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_activity_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PosterEntity.ListBean poster = activityList.get(position);
        // Loads the thumbnail through Glide with GlideRoundTransform, showing poster_list_icon
        // while loading and if the load fails.
        Glide.with(context).load(poster.getThume_pic())
                .transform(new GlideRoundTransform(context, 5)).placeholder(R.mipmap.poster_list_icon)
                .error(R.mipmap.poster_list_icon).into(holder.mHeadImage);
        // A listed id checks the poster on every bind. The contains check keeps repeated binds
        // from adding it to mCheckedList twice.
        if (ids.contains(poster.getId())) {
            poster.setCheck(true);
            if (!mCheckedList.contains(poster)) {
                mCheckedList.add(poster);
            }
        }
        holder.mSelector.setChecked(poster.isCheck());
        holder.mName.setText(poster.getPoster_name());
        // The disabled, non-clickable checkbox only displays the state, so every change goes
        // through the row listener.
        holder.mSelector.setClickable(false);
        holder.mSelector.setEnabled(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // An uncheck always lowers the count. The list, the id and the flag are
                    // cleared only when the poster is in mCheckedList.
                    if (holder.mSelector.isChecked()) {
                        munber--;
                        holder.mSelector.setChecked(false);
                        if (mCheckedList.contains(poster)) {
                            mCheckedList.remove(poster);
                            ids.remove(poster.getId());
                            activityList.get(position).setCheck(false);
                            LogUtils.i("Shang", "活动包涵了：" + position + ":" + poster);
                        }
                    } else {
                        // at most five activities may be selected
                        if (munber < 5) {
                            // Example: starting at 4, one selecting tap reaches 5, and the next
                            // selecting tap only shows the limit toast.
                            munber++;
                            ids.add(poster.getId());
                            holder.mSelector.setChecked(true);
                            activityList.get(position).setCheck(true);
                            mCheckedList.add(poster);
                        } else {
                            ToastUtil.show(context, "活动已超限制");
                        }
                    }

                    // Runs after every tap, including a refused one, with the position captured
                    // when the row was bound.
                    mOnItemClickListener.onItemClick(position, poster);
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy. It includes posters chosen earlier once they have been
     * added.
     */
    public List<PosterEntity.ListBean> getCheckedList() {
        if (mCheckedList == null) {
            mCheckedList = new ArrayList<>();
        }
        return mCheckedList;
    }


    @Override
    public int getItemCount() {
        return activityList == null ? 0 : activityList.size();
    }

    public void addData(List<PosterEntity.ListBean> list) {
        if (activityList == null) {
            activityList = new ArrayList<>();
        }
        // Appends every poster unfiltered, then marks the already chosen ones as checked before
        // the full refresh.
        activityList.addAll(list);
        // Posters chosen earlier are checked as they arrive, so the checked list holds them even
        // if their rows are never bound.
        for (PosterEntity.ListBean poster : list) {
            if (ids.contains(poster.getId()) && !mCheckedList.contains(poster)) {
                poster.setCheck(true);
                mCheckedList.add(poster);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Scales the row with AutoUtils, then lets ButterKnife bind the checkbox, image and name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_check)
        public CheckBox mSelector;
        @BindView(R.id.iv_activity)
        public ImageView mHeadImage;
        @BindView(R.id.tv_activity_name)
        public TextView mName;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the tapped row's position and poster after each tap while a listener is set.
     */
    public interface OnItemClickListener {

        void onItemClick(int position, PosterEntity.ListBean listBean);
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
