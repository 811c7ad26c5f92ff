/*
 * Displays a store preview's posters as rows, each showing a rounded thumbnail loaded by Glide
 * from imageDomin plus the poster's thumbnail path, along with the poster name. Tapping a row's
 * delete icon stores that row's index in delPosition and opens a confirmation dialog, which is
 * built on first use and then reused. Confirming removes the row from mList, rebuilds ids from the
 * rows that are left and redraws the list. addData appends rows and records their ids, and getIds
 * hands the id list to callers.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewEntity;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 店铺预览的活动adapter
 */

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ViewHolder> {

    /**
     * Rows shown by the adapter; null until addData or getmList creates it, and getItemCount
     * treats null as zero rows.
     */
    private List<StorePreviewEntity.PosterListBean> mList;
    /**
     * Prefix joined to each thumbnail path before loading; for example a prefix "P/" and a path
     * "a.png" load "P/a.png".
     */
    private String imageDomin;

    /**
     * Poster ids, built in addData with duplicates skipped. The delete handler rebuilds this
     * list from mList after removing a row.
     */
    private ArrayList<String> ids=new ArrayList<>();

    private Context context;
    /**
     * Index of the row picked for deletion; the click handler writes it and the reused dialog's OK
     * callback reads it, because that single listener has no other way to learn which row was
     * tapped.
     */
    private int delPosition;
    /**
     * Built lazily on the first delete tap and kept for every later one, so its listener is
     * attached only once.
     */
    private CommonDialog delDialog;

    public ActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the field itself, so later addData calls and deletions show through in the caller's
     * reference.
     */
    public ArrayList<String> getIds() {
        return ids;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preview_activity_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // mList is non-null here because getItemCount reports zero rows while it is null.
        final StorePreviewEntity.PosterListBean bean = mList.get(position);
        //活动图片
        Glide.with(context)
                .load(imageDomin + bean.getThume_pic())
                .transform(new GlideRoundTransform(context, 5))
                .placeholder(R.mipmap.poster_list_icon)
                .error(R.mipmap.poster_list_icon)
                .into(holder.iv_icon);

        holder.tv_name.setText(bean.getPoster_name());

        //删除活动
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the one captured at bind time; every change ends in
                // notifyDataSetChanged, which rebinds all rows, so each listener gets the current
                // index.
                delPosition = position;
                showNoticeDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 获取Adapter数据
     *
     * @return mList
     */
    public List<StorePreviewEntity.PosterListBean> getmList() {
        // Creates the list on demand so callers always get a list to work with, even before any
        // data arrives.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * 增加数据
     *
     * @param list 数据
     */
    public void addData(List<StorePreviewEntity.PosterListBean> list,String imageDomin) {
        this.imageDomin=imageDomin;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        // Scans the whole list rather than only the new items, but the contains check keeps each
        // id once; for example, with ids [a], appending rows with ids a and b leaves ids as [a,
        // b].
        for(int i=0;i<mList.size();i++){
            if(!ids.contains(mList.get(i).getId())){
                ids.add(mList.get(i).getId());
            }
        }
        // Redraws every row after the append, so new rows also pick up the current imageDomin.
        notifyDataSetChanged();
    }

    /**
     * 获取图片域名
     *
     * @return imageDomin
     */
    public String getImageDomin() {
        return imageDomin;
    }

    /**
     * 设置图片域名
     *
     * @param imageDomin 图片域名
     */
    public void setImageDomin(String imageDomin) {
        this.imageDomin = imageDomin;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_delete;
        private ImageView iv_icon;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * 删除对话框
     */
    private void showNoticeDialog() {
        if (delDialog == null) {
            delDialog = CommonDialog.createDialog(context, true, false, true, true);
            delDialog.setTitleMediate("确认删除该活动？");
            delDialog.setTextOk("确定");
            //回调处理点击事件
            delDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    // Removes the row, rebuilds the ids from the remaining rows and then redraws everything.
                    mList.remove(delPosition);
                    ids.clear();
                    for (StorePreviewEntity.PosterListBean item : mList) {
                        if (!ids.contains(item.getId())) {
                            ids.add(item.getId());
                        }
                    }
                    notifyDataSetChanged();

                }

                @Override
                public void onCancelCallback() {

                }
            });

        }
        // Skips show while the dialog is already open, so a second tap does not show it again.
        if (!delDialog.isShowing()) {
            delDialog.show();
        }
    }

}
