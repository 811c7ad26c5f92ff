/*
 * Shows active coupons as selectable rows and keeps track of which ones are chosen, up to five.
 * The caller passes a starting count and a list of coupon ids already chosen. addData keeps only
 * coupons whose status is "1". Both addData and onBindViewHolder mark coupons whose id is in that
 * list as checked and record them in mCheckedList. Tapping a row toggles its selection, updating
 * the id list, the coupon's check flag, mCheckedList and the count together. Taps have no effect
 * until a listener is set with setmOnItemClickListener.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class PleaseCouponAdapter extends RecyclerView.Adapter<PleaseCouponAdapter.ViewHolder> {

    /**
     * The caller's own list, stored by reference, so the ids that taps add or remove are visible
     * to the caller.
     */
    private ArrayList<String> ids;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Count of chosen coupons, seeded from the constructor's number. A new choice is allowed only
     * while it is below five.
     */
    private int munber;

    private Context context;

    /**
     * Created by the first addData call; getItemCount and onBindViewHolder read it directly.
     */
    private List<CouponEntity.ListBean> couponList;

    /**
     * Coupons currently chosen, returned as the live list by getmCheckedList; the contains checks
     * keep a coupon from being added twice through the id list.
     */
    private List<CouponEntity.ListBean> mCheckedList = new ArrayList<>();

    public PleaseCouponAdapter(Context context, int number, ArrayList<String> ids) {
        this.context = context;
        munber = number;
        this.ids = ids;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the first row shows the top background and start line. The else branch restores the
        // GONE state, because a reused holder that was bound at position 0 would otherwise keep
        // them visible.
        if (position != 0) {
            holder.tv_background.setVisibility(View.GONE);
            holder.start_line.setVisibility(View.GONE);
        } else {
            holder.tv_background.setVisibility(View.VISIBLE);
            holder.start_line.setVisibility(View.VISIBLE);
        }
        // The last row swaps the divider for the end line; with three coupons, for example,
        // position 2 is the last.
        if (position == couponList.size() - 1) {
            holder.line.setVisibility(View.GONE);
            holder.end_end_line_item.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.end_end_line_item.setVisibility(View.GONE);
        }

        final CouponEntity.ListBean coupon = couponList.get(position);
        Html.fromHtml(coupon.getCouponname() + "(" +
                "<font color='#fd7e18'>" + coupon.getCouponmoney() + "</font>)");
        // Coupon type "3" labels the amount as a discount, "2" as a fixed amount, and any other
        // value, including null, as a percentage. Calling equals on the literal keeps a null type
        // from throwing.
        if ("3".equals(coupon.getCoupontype())) {
            holder.name.setText("折扣" + coupon.getCouponmoney() + "折");
        } else if ("2".equals(coupon.getCoupontype())) {
            holder.name.setText("定额" + coupon.getCouponmoney() + "元");
        } else {
            holder.name.setText("返券" + coupon.getCouponmoney() + "%");
        }
        holder.remaining.setText("还剩" + coupon.getCouponsurplusnum() + "张");
        if (position == couponList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        }
        // An id in the caller's list marks the coupon as checked every time it is bound. A tap
        // that unchecks a coupon also removes its id from ids, so the next bind does not check it
        // again.
        if (ids.contains(coupon.getCouponid())) {
            coupon.setCheck(true);
            if (!mCheckedList.contains(coupon)) {
                mCheckedList.add(coupon);
            }
        }
        // The checkbox only mirrors the coupon's flag. Because it is disabled and not clickable, a
        // tap reaches the row listener, which is the one place the selection changes.
        holder.selector.setChecked(coupon.isCheck());
        holder.selector.setClickable(false);
        holder.selector.setEnabled(false);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The checkbox state decides which way the tap toggles. On an uncheck the
                    // count always drops, while the list, the id and the flag are cleared only
                    // when the coupon is in mCheckedList.
                    if (holder.selector.isChecked()) {
                        munber--;
                        holder.selector.setChecked(false);
                        if (mCheckedList.contains(coupon)) {
                            mCheckedList.remove(coupon);

                            ids.remove(coupon.getCouponid());
                            couponList.get(position).setCheck(false);
                        }
                    } else {
                        // at most five coupons may be selected
                        if (munber < 5) {
                            // Example: opened with number 3, two selecting taps raise the count to
                            // 5, and a third tap only shows the limit toast.
                            munber++;
                            holder.selector.setChecked(true);
                            ids.add(coupon.getCouponid());
                            couponList.get(position).setCheck(true);
                            mCheckedList.add(coupon);

                        } else {
                            ToastUtil.show(context, "优惠券已超限制");
                        }
                    }
                    // The listener hears about every tap, including one refused by the limit, and
                    // gets the position captured when the row was bound.
                    mOnItemClickListener.onItemClick(position, coupon);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return couponList.size();
    }

    /**
     * Appends to the current list instead of replacing it, skips coupons whose status is not "1",
     * and then refreshes the whole list.
     */
    public void addData(List<CouponEntity.ListBean> list) {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        for (CouponEntity.ListBean li : list
                ) {
            if (li.getStatus().equals("1")) {
                couponList.add(li);
                // A coupon chosen earlier is checked as it arrives, so the checked list holds it
                // even if its row is never bound.
                if (ids.contains(li.getCouponid()) && !mCheckedList.contains(li)) {
                    li.setCheck(true);
                    mCheckedList.add(li);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Scales the inflated row with AutoUtils before ButterKnife fills the fields below. Note that
     * remaining is bound to tv_item_name and name to tv_discount.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        public TextView remaining;
        @BindView(R.id.coupon_line_item)
        public TextView line;
        @BindView(R.id.ic_check)
        public CheckBox selector;
        @BindView(R.id.end_end_line_item)
        public TextView end_end_line_item;
        @BindView(R.id.tv_background)
        public TextView tv_background;
        @BindView(R.id.start_line)
        public TextView start_line;
        @BindView(R.id.tv_discount)
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called after each row tap while a listener is set, with the row position and the coupon.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, CouponEntity.ListBean couponEntity);
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list, not a copy. Coupons chosen earlier appear in it once they have been
     * added.
     */
    public List<CouponEntity.ListBean> getmCheckedList() {
        return mCheckedList;
    }


}
