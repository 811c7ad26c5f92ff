/*
 * Shows a list of timed entries (title, start time, end time) and switches every row between a
 * read-only look and an editable look with a delete button. The host passes the delete and modify
 * callbacks to the constructor and supplies the list through setData. onBindViewHolder reads the
 * edit flag each time it binds a row, so a flag change only affects rows bound after it. In edit
 * mode, tapping a row sends the item id, position and tapped view to the modify callback, and
 * tapping the delete button sends the id and position to the delete callback.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ClasessListEntity;

/**
 * @Description 排班设置适配器
 */

public class ClassesSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ClasessListEntity.DataBean> data;
    /**
     * Starts false, so rows are read-only until setEdtitFlag(true) is called.
     */
    private boolean edtitFlag;

    private DeleteItemLisnter deleteItemLisnter;
    private ModifyItemLisnter modifyItemLisnter;

    public ClassesSettingAdapter(Context context, DeleteItemLisnter deleteItemLisnter, ModifyItemLisnter modifyItemLisnter) {
        this.mContext = context;
        this.deleteItemLisnter = deleteItemLisnter;
        this.modifyItemLisnter = modifyItemLisnter;
    }

    public List<ClasessListEntity.DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference and does not notify. getItemCount calls data.size(),
     * so a list is expected to be set before the RecyclerView asks for a count.
     */
    public void setData(List<ClasessListEntity.DataBean> data) {
        this.data = data;
    }

    public boolean isEdtitFlag() {
        return edtitFlag;
    }

    /**
     * Does not notify; rows already on screen keep their old look until they are rebound.
     */
    public void setEdtitFlag(boolean edtitFlag) {
        this.edtitFlag = edtitFlag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root gets no layout params from the RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_clasess_setting, null);
        ClassesSettingHolder classesSettingHolder = new ClassesSettingHolder(inflate);
        return classesSettingHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassesSettingHolder holder1 = (ClassesSettingHolder) holder;
        holder1.tvClassesName.setText(data.get(position).getTitle());
        // substring(0, 5) keeps the first five characters, so "08:30:00" shows as "08:30"; a time
        // string shorter than five characters throws StringIndexOutOfBoundsException.
        holder1.tvStartTime.setText(data.get(position).getBegin_time().substring(0, 5) + "");
        holder1.tvEndTime.setText(data.get(position).getEnd_time().substring(0, 5) + "");

        // Both branches set clickability, background, divider visibility and delete-button
        // visibility, so a recycled holder never keeps the previous mode's look.
        if (edtitFlag) {
            holder1.llItem.setClickable(true);
            holder1.ibDel.setClickable(true);
            holder1.llItem.setBackground(null);
            holder1.lineTop.setVisibility(View.GONE);
            holder1.lineBottom.setVisibility(View.GONE);
            holder1.ibDel.setVisibility(View.VISIBLE);
            // The listener captures the position passed to this bind and reads the id from data at
            // click time. In read mode the listeners stay attached, but the views are set
            // non-clickable and the button is hidden, so they do not fire.
            holder1.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyItemLisnter.modifyLisnter(data.get(position).getId(), position, v);
                }
            });
            holder1.ibDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItemLisnter.deleteLisnter(data.get(position).getId(), position);
                }
            });
        } else {
            holder1.llItem.setClickable(false);
            holder1.ibDel.setClickable(false);
            holder1.llItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder1.ibDel.setVisibility(View.GONE);
            holder1.lineTop.setVisibility(View.VISIBLE);
            holder1.lineBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the row's views once, after AutoUtils.auto has been applied to the inflated view.
     */
    public class ClassesSettingHolder extends RecyclerView.ViewHolder {
        public TextView tvClassesName, tvStartTime, tvEndTime;
        public ImageButton ibDel;
        public LinearLayout llItem;
        public View lineTop, lineBottom;

        public ClassesSettingHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            ibDel = (ImageButton) view.findViewById(R.id.ib_del);
            tvClassesName = (TextView) view.findViewById(R.id.tv_classesName);
            tvStartTime = (TextView) view.findViewById(R.id.tv_startTime);
            tvEndTime = (TextView) view.findViewById(R.id.tv_endTime);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            lineTop = view.findViewById(R.id.line_bottom);
            lineBottom = view.findViewById(R.id.line_top);
        }
    }

    /**
     * Receives the id of the tapped item and the adapter position it was bound at.
     */
    public interface DeleteItemLisnter {
        void deleteLisnter(int sid, int position);
    }

    /**
     * Like the delete callback, but also receives the tapped row view.
     */
    public interface ModifyItemLisnter {
        void modifyLisnter(int sid, int position,View v);
    }

}
