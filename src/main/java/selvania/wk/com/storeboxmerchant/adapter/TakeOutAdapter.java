/*
 * Shows order rows in a list, with a customer name, a status colour, a consume count and a head
 * photo, and tracks one highlighted row. Rows come only through addData, which appends to the list
 * and redraws everything. A row click stores the selected index and refreshes all rows so the
 * highlight moves, then tells the OnClickListner about the clicked bean. setLayoutPosition lets
 * the caller move the highlight without a click; it takes effect on the next bind.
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
import selvania.wk.com.storeboxmerchant.entity.workbench.QROrderDetailsEntity;

/**
 * The item layout is fixed, so every row is built from order_name_left_item.
 */
public class TakeOutAdapter extends RecyclerView.Adapter<TakeOutAdapter.ViewHolder> {

    private Context mContext;
    private List<QROrderDetailsEntity.ListBean> mList;
    /**
     * Index of the highlighted row, compared with the bind position in onBindViewHolder; it starts
     * at 0, so the first row is highlighted until a click or setLayoutPosition changes it.
     */
    private int layoutPosition;
    private OnClickListner mOnClickListner;

    public TakeOutAdapter(OnClickListner onClickListner, Context context) {
        mContext = context;
        mOnClickListner = onClickListner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.order_name_left_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The name text view shows the entry's type string.
        holder.tv_name.setText(mList.get(position).getType());

        //设置文字颜色
        if ("待接单".equals(mList.get(position).getType())) {
            holder.tv_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_0cc295));
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_0cc295));

        } else if ("进行中".equals(mList.get(position).getType())) {
            holder.tv_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_ff7f18));
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff7f18));

        } else {
            holder.tv_type.setBackgroundColor(ContextCompat.getColor(mContext, R.color.steel));
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.c_9));
        }
        //处理消费次数
        if (!TextUtils.isEmpty(mList.get(position).getConsume_count()) && !"0".equals(mList.get(position).getConsume_count())) {
            holder.tv_consumption_time.setText(mList.get(position).getConsume_count());
        } else {
            holder.tv_consumption_time.setText("");
        }

        // When the photo load fails, Glide shows take_out_no_photo in its place.
        Glide.with(mContext).
                load(mList.get(position).getHeadimgurl())
                .error(R.mipmap.take_out_no_photo)
                .into(holder.iv_photo);

        // The frame behind the photo is chosen by whether the head URL is empty, not by whether
        // the load succeeds.
        holder.iv_bg.setBackgroundResource(TextUtils.isEmpty(mList.get(position).getHeadimgurl()) ? R.mipmap.take_out_no_head : R.mipmap.takeaway_tx_icon);

        //设置用户点击效果
        if (position == layoutPosition) {
            holder.rely.setBackgroundColor(ContextCompat.getColor(mContext, R.color.de));
        } else {
            holder.rely.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored index is one less than the holder's layout position; a click on a
                // holder at layout position 3 stores 2, so after the refresh the row bound at
                // position 2 is highlighted.
                layoutPosition = holder.getLayoutPosition() - 1;
                // A full refresh is needed because both the old and the new highlighted rows must
                // rebind.
                notifyDataSetChanged();
                // The bean is looked up with the position captured when the row was bound, while
                // the index passed along is the adjusted one.
                mOnClickListner.onItemClick(holder.itemView, mList.get(position), layoutPosition);
            }
        });
    }

    /**
     * Appends the new rows, creating the list on first use. Until the first call, getItemCount
     * reports no rows.
     */
    public void addData(List<QROrderDetailsEntity.ListBean> list) {
        if (mList == null)
            mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setLayoutPosition(int layoutPosition) {
        this.layoutPosition = layoutPosition;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_type;
        private ImageView iv_photo;
        private ImageView iv_bg;
        private TextView tv_name;
        private TextView tv_consumption_time;
        private RelativeLayout rely;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
            iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
            // The name field is looked up under the iv_name id.
            tv_name = (TextView) view.findViewById(R.id.iv_name);
            tv_consumption_time = (TextView) view.findViewById(R.id.tv_consumption_time);
            rely = (RelativeLayout) view.findViewById(R.id.rely);
        }
    }

    public List<QROrderDetailsEntity.ListBean> getmList() {
        return mList;
    }

    public interface OnClickListner {
        void onItemClick(View view, QROrderDetailsEntity.ListBean listBean, int position);
    }
}
