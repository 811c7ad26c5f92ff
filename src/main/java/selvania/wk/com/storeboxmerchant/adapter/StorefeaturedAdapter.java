/*
 * Shows a row of featured goods with connecting lines between them, where tapping a row's delete
 * image asks for confirmation and then removes that row. addData appends goods, and getIds reports
 * the distinct ids of whatever goods remain. The tapped position is kept in delPosition and the
 * lazily built dialog reads it when OK is pressed.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewEntity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class StorefeaturedAdapter extends RecyclerView.Adapter<StorefeaturedAdapter.ViewHolder> {

    private List<StorePreviewEntity.FeaturesGoodsListBean> mLists;
    /**
     * getIds returns this same instance each time, so a result held from an earlier call changes
     * when getIds runs again.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private Context mContext;

    public StorefeaturedAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Rebuilds the ids from the whole list, in list order, on every call.
     */
    public ArrayList<String> getIds() {
        // Duplicates are dropped and the first occurrence keeps its place; for example, goods with
        // ids A, B, A give [A, B].
        ids.clear();
        for (StorePreviewEntity.FeaturesGoodsListBean bean : getmLists()) {
            if (!ids.contains(bean.getId())) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    @Override
    public StorefeaturedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View columView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.store_featured_commodity_item_layout, null);
        StorefeaturedAdapter.ViewHolder viewHolder = new StorefeaturedAdapter.ViewHolder(columView);

        return viewHolder;
    }

    public List<StorePreviewEntity.FeaturesGoodsListBean> getmLists() {
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        return mLists;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The leading line is hidden on the first row and the trailing line is shown only on the
        // last; a single row therefore shows only its trailing line.
        if (i == 0) {
            viewHolder.start_line_item.setVisibility(View.GONE);
        } else {
            viewHolder.start_line_item.setVisibility(View.VISIBLE);
        }

        if (i == (mLists.size() - 1)) {
            viewHolder.end_line_item.setVisibility(View.VISIBLE);
        } else {
            viewHolder.end_line_item.setVisibility(View.GONE);
        }

        viewHolder.mInfo.setText(mLists.get(i).getGoods_name());


        viewHolder.mHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, and the OK callback later
                // removes that index.
                delPosition = i;
                showNoticeDialog();
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty; getmLists and addData create the list when it is needed.
        return mLists == null ? 0 : mLists.size();
    }

    public void addData(List<StorePreviewEntity.FeaturesGoodsListBean> list) {
        if (mLists == null) {
            mLists = new ArrayList<>();
        }
        mLists.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mInfo, start_line_item, end_line_item;
        public ImageView mHeadImage;


        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            mInfo = (TextView) itemView.findViewById(R.id.tv_item);
            mHeadImage = (ImageView) itemView.findViewById(R.id.iv_delete_item);
            start_line_item = (TextView) itemView.findViewById(R.id.start_line_item);
            end_line_item = (TextView) itemView.findViewById(R.id.end_line_item);

        }
    }

    /**
     * One confirmation dialog is built on first use and shared by every row.
     */
    private CommonDialog delDialog;
    private int delPosition;

    private void showNoticeDialog() {
        if (delDialog == null) {
            delDialog = CommonDialog.createDialog(mContext, true, false, true, true);
            delDialog.setTitleMediate("确认删除该商品？");
            delDialog.setTextOk("确定");
            delDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    // Removes the entry at the recorded index and redraws every row, so the first
                    // and last lines are recomputed for the new ends.
                    mLists.remove(delPosition);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancelCallback() {
                }
            });
        }
        if (!delDialog.isShowing()) {
            delDialog.show();
        }
    }
}
