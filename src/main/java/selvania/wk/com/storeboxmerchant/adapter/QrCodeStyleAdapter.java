/*
 * Shows tabletop sticker styles as images with single selection. Each bind loads the template
 * image and shows the tick only on the selected position. A tap records that position and rebinds
 * every row, so the old tick disappears. Callers read the choice through getmSelectedPos.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickStyleEntity;

/**
 * 电子服务贴样式：网格显示模板图，点击单选，getmSelectedPos 为 -1 表示未选
 */
public class QrCodeStyleAdapter extends RecyclerView.Adapter<QrCodeStyleAdapter.ViewHolder> {

    private List<TableStickStyleEntity.DataBean> mList = new ArrayList<>();
    /**
     * Adapter position of the chosen style; -1 means nothing has been chosen yet.
     */
    private int mSelectedPos = -1;

    public List<TableStickStyleEntity.DataBean> getmList() {
        return mList;
    }

    /**
     * -1 means no choice, so callers must check for it before indexing getmList.
     */
    public int getmSelectedPos() {
        return mSelectedPos;
    }

    /**
     * Appending rows leaves the selected index unchanged, because new rows go after the existing
     * ones.
     */
    public void addData(List<TableStickStyleEntity.DataBean> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qr_code_style, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(holder.itemView.getContext()).load(mList.get(position).getImg_url())
                .error(R.mipmap.take_out_no_photo).into(holder.ivStyle);
        // The tick shows only on the row whose position equals the selection; with mSelectedPos at
        // 2, only the third row shows it.
        holder.ivSelect.setVisibility(position == mSelectedPos ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current adapter position is read at tap time rather than the bound
                // position. RecyclerView returns NO_POSITION (-1) for a holder with no position,
                // which here reads as no selection.
                mSelectedPos = holder.getAdapterPosition();
                // A full refresh is needed because both the old and the new selected rows must be
                // rebound.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivStyle;
        ImageView ivSelect;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivStyle = (ImageView) itemView.findViewById(R.id.iv_style);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
