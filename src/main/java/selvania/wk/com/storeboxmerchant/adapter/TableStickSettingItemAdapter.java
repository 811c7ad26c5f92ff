/*
 * Lists table-sticker setting items, each row showing a name and an icon for whether the item is
 * switched on, and hiding rows whose show flag is not 1. A row click goes to OnItemClickListener
 * with its position and bean, unless the stored group id is "2", in which case no click listener
 * is set. The group id is read from shared preferences when holders are created, and data arrives
 * only through addData.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.TableStickerSettingItenEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class TableStickSettingItemAdapter extends RecyclerView.Adapter<TableStickSettingItemAdapter.TableStickSettingHolder> {

    private List<TableStickerSettingItenEntity.ListBean> mList;

    private OnItemClickListener onItemClickListener;
    private String mGroup;
    private Context mContext;


    public interface OnItemClickListener {
        void OnItemClick(int position, TableStickerSettingItenEntity.ListBean listBean);
    }

    public TableStickSettingItemAdapter(OnItemClickListener onitemclicklistener) {
        super();
        this.onItemClickListener = onitemclicklistener;
    }

    @Override
    public TableStickSettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_table_stick_setting_item, parent, false);
        mContext = parent.getContext();
        // The value is re-read on each holder creation, so a changed stored value affects rows
        // created afterwards.
        mGroup = SharePreferenceUtil.getString(mContext, "group_id");
        return new TableStickSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(TableStickSettingHolder holder, final int position) {
        TableStickerSettingItenEntity.ListBean listBean = mList.get(position);
        // Show 1 makes the row visible. Any other value hides it with GONE, but the row still
        // counts in getItemCount.
        holder.rely_father.setVisibility(1 == listBean.getShow() ? View.VISIBLE : View.GONE);
        // SwitchX 1 picks the opened icon; any other value, such as 0, picks the unopened one.
        holder.iv_type.setBackgroundResource(1 != listBean.getSwitchX() ? R.mipmap.servicepaste_unopened_icon : R.mipmap.servicepaste_alreadyopened_icon);
        holder.tv_name.setText(mList.get(position).getName());
        // Putting the literal first means a missing group id compares as not equal instead of
        // needing a null check.
        if (!"2".equals(mGroup)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.OnItemClick(position, mList.get(position));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void addData(List<TableStickerSettingItenEntity.ListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * Creates the list on first call, so callers always get a non-null list they can modify.
     */
    public List<TableStickerSettingItenEntity.ListBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    static class TableStickSettingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView iv_type;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_horizontal_line)
        TextView tv_horizontal_line;

        @BindView(R.id.tv_line)
        TextView tv_line;

        @BindView(R.id.rely_father)
        RelativeLayout rely_father;

        TableStickSettingHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
