/*
 * Shows a paged list of delivery records, one row per DataBean with order number, status, avatar,
 * nickname, fee and order time. Callers feed pages through addData: page 1 replaces the list
 * reference, later pages append to it, and each call redraws the whole list. getItemCount and
 * onBindViewHolder both treat a null or empty list as nothing to show.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.DeliveryDetailEntity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class DeliveryDetailAdater extends RecyclerView.Adapter<DeliveryDetailAdater.ViewHolder> {
    private Context mContext;
    private List<DeliveryDetailEntity.DataBean> mList;

    public DeliveryDetailAdater(Context context) {
        this.mContext = context;
    }

    /**
     * Page 1 keeps the caller's list object itself rather than a copy, so later pages are appended
     * into that same list object.
     */
    public void addData(int page, List<DeliveryDetailEntity.DataBean> data) {
        if (page == 1) {
            mList = data;
        } else {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the first page
        // arrives.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the parent applies no layout params from the item
        // layout's root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            holder.tv_order_number.setText("订单号:" + mList.get(position).getOrderNo());
            holder.tv_status.setText(mList.get(position).getStatus());
            // Glide loads the avatar URL asynchronously into the circular image; a failed load
            // shows the default head icon instead.
            Glide.with(mContext)
                    .load(mList.get(position).getHeaderimg())
                    .error(R.mipmap.s_perfect_information_head_icon)
                    .into(holder.weixin_img);
            holder.tv_name.setText(mList.get(position).getNickname());
            // The fee gets a leading minus sign, so a fee of "8.00" displays as "-8.00".
            holder.tv_money.setText("-" + mList.get(position).getFee());
            holder.tv_order_time.setText(mList.get(position).getXd_time());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_number;
        TextView tv_status;
        CircleImageView weixin_img;
        TextView tv_name;
        TextView tv_money;
        TextView tv_order_time;

        public ViewHolder(View itemView) {
            super(itemView);
            // Rescales the row's views through AutoUtils before the child views are looked up.
            AutoUtils.autoSize(itemView);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
            tv_status = itemView.findViewById(R.id.tv_status);
            weixin_img = itemView.findViewById(R.id.weixin_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_order_time = itemView.findViewById(R.id.tv_order_time);
        }
    }
}
