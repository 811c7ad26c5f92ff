/*
 * Lists commission-related people with a rounded avatar, a name and an amount, in a mode chosen by
 * mType. Mode 1 reads the image, name and commission fields and hides the staff badge and time;
 * any other mode reads head image, nickname and total fee and shows the staff badge when is_staff
 * is 1. Only mode 2 also shows a subscribe time. addData appends a page of rows and redraws, and
 * setmType also redraws, so every row is rebound in the new mode. The Context used for image
 * loading is taken from the parent in onCreateViewHolder.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.commission.CommissionStaffListEntity;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;

public class NewCommissionStaffAdapter extends RecyclerView.Adapter<NewCommissionStaffAdapter.ViewHolder> {
    /**
     * Null until addData or getmList first runs; getItemCount treats null as empty.
     */
    private List<CommissionStaffListEntity.ListBean> mList;
    private Context mContext;
    /**
     * Starts at 0, which binds the same way as any mode other than 1 and 2.
     */
    private int mType;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_commission_staff_item, parent, false);
        // Caches the parent's Context for Glide and GlideRoundTransform in setValue; RecyclerView
        // creates a holder before binding it, so the field is set by then.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CommissionStaffListEntity.ListBean bean = mList.get(position);
        // Both branches set the visibility of tv_is_staff and tv_time, since a recycled holder may
        // keep a previous row's state.
        if (mType == 1) {
            holder.tv_is_staff.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            setValue(holder, bean.getImgurl(), bean.getName(), bean.getCommission());
        } else {
            // e.g. is_staff 1 shows the badge; 0 or any other value hides it.
            holder.tv_is_staff.setVisibility(1 == bean.getIs_staff() ? View.VISIBLE : View.GONE);//是否是员工
            setValue(holder, bean.getHeadimgurl(), bean.getNickname(), bean.getTotal_fee());
            // Only mode 2 shows tv_time; the other modes hide it.
            if (2 == mType) {//时间
                holder.tv_time.setVisibility(View.VISIBLE);
                // The subscribe time is shown as supplied after a fixed label, without formatting.
                holder.tv_time.setText("关注时间   " + bean.getSubscribe_time());
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The image goes to a ViewTarget on the row's image view, so a new load replaces the row's
     * earlier one; the drawable is set by hand. The corner radius is 5 and the error image is the
     * no-photo mipmap.
     */
    private void setValue(final ViewHolder holder, String imageUrl, String name, String money) {
        Glide.with(mContext)
                .load(imageUrl)
                .error(R.mipmap.take_out_no_photo)
                .transform(new GlideRoundTransform(mContext, 5))
                .into(new ViewTarget<ImageView, GlideDrawable>(holder.iv_head_item) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        holder.iv_head_item.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        holder.iv_head_item.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        holder.iv_head_item.setImageDrawable(errorDrawable);
                    }
                });
        // Name and amount are set right away, while the image arrives later through the target
        // callbacks.
        holder.tv_name_item.setText(name);
        holder.tv_money_item.setText(money);
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    public int getmType() {
        return mType;
    }

    /**
     * Changing the mode rebinds all rows, since both the fields read and the visible views depend
     * on it.
     */
    public void setmType(int mType) {
        this.mType = mType;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so a fresh list needs getmList() cleared first; a null
     * argument makes addAll throw.
     */
    public void addData(List<CommissionStaffListEntity.ListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, creating it when null; changes made through it appear only after a
     * notify call.
     */
    public List<CommissionStaffListEntity.ListBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head_item;
        private TextView tv_name_item, tv_money_item, tv_time, tv_is_staff;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            iv_head_item = (ImageView) view.findViewById(R.id.iv_head_item);
            tv_name_item = (TextView) view.findViewById(R.id.tv_name_item);
            tv_money_item = (TextView) view.findViewById(R.id.tv_money_item);
            tv_is_staff = (TextView) view.findViewById(R.id.tv_is_staff);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
