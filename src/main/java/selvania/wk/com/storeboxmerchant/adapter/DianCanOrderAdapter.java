/*
 * Shows a column of orders, each with a status name, avatar and background, and highlights one
 * selected row. layoutPosition holds the selected index. A tap sets it, redraws all rows and tells
 * OnClickListner which bean and index were picked; setLayoutPosition lets the caller set it from
 * outside. mContext is captured from the parent when rows are created and used for colors and
 * image loading during binding.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.workbench.DianCanListEntity;

public class DianCanOrderAdapter extends RecyclerView.Adapter<DianCanOrderAdapter.ViewHolder> {
    private List<DianCanListEntity.ListBean> mList;
    private OnClickListner mOnClickListner;
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted until a tap or setLayoutPosition changes it.
     */
    private int layoutPosition;

    public DianCanOrderAdapter(OnClickListner onClickListner) {
        mOnClickListner = onClickListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_name_left_item, parent, false);
        // Binding needs mContext, which is set here, and rows are always created before they are
        // bound.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(mList.get(position).getPay_status_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored index is the holder's layout position minus one, and that same value
                // is passed to the listener. The highlight check below compares it with each row's
                // bind position.
                layoutPosition = holder.getLayoutPosition() - 1;
                // Redraws every row so the old highlight is cleared and the new one is drawn.
                notifyDataSetChanged();
                mOnClickListner.onItemClick(holder.itemView, mList.get(position), layoutPosition);
            }
        });

        // One specific status label gets the green color; every other status gets orange.
        if ("已下单".equals(mList.get(position).getPay_status_name())) {
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_0cc295));
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff7f18));
        }

        holder.tv_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.steel));

        Glide.with(mContext)
                .load(mList.get(position).getHeadimgurl())
                .error(R.mipmap.take_out_no_photo)
                .into(holder.iv_photo);

        // The frame behind the avatar depends on whether a URL exists: an empty or null URL uses
        // the no-head image, otherwise the normal frame.
        holder.iv_bg.setBackgroundResource(TextUtils.isEmpty(mList.get(position).getHeadimgurl()) ? R.mipmap.take_out_no_head : R.mipmap.takeaway_tx_icon);

        // Only the row whose position equals layoutPosition gets the highlight color. All other
        // rows are reset to white, which also clears old colors on recycled rows.
        if (position == layoutPosition) {
            holder.rely.setBackgroundColor(ContextCompat.getColor(mContext, R.color.de));
        } else {
            holder.rely.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void addData(List<DianCanListEntity.ListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<DianCanListEntity.ListBean> getmList() {
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type;
        private ImageView iv_photo;
        private ImageView iv_bg;
        private TextView tv_name;
        private TextView tv_consumption_time;
        private RelativeLayout rely;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            // tv_name is bound to the view with id iv_name.
            tv_name = itemView.findViewById(R.id.iv_name);
            tv_consumption_time = itemView.findViewById(R.id.tv_consumption_time);
            rely = itemView.findViewById(R.id.rely);
        }
    }

    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
    }

    public interface OnClickListner {
        void onItemClick(View view, DianCanListEntity.ListBean listBean, int p);
    }
}
