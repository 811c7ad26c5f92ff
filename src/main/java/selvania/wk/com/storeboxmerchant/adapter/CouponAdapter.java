/*
 * Shows coupon entries in a RecyclerView and reports taps to a ModuleClickListener together with
 * an operation code. addData appends entries and refreshes the list. onBindViewHolder fills each
 * CouponHolder with the name, a styled discount, the status text, the quantities and the validity
 * period. Coupons whose status is "3" are greyed out and lose their change and stop buttons. The
 * listener given to the constructor is called without a null check, so it must not be null.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponHolder> {

    /**
     * These three codes are the second argument of onItemClick, so callers can tell a change, stop
     * or row tap apart for the same entry.
     */
    public static final int CHANGE_COUPON_CLICK = 0;
    public static final int STOP_COUPON_CLICK = 1;
    public static final int ITEM_CLICK = 2;

    Context context;
    /**
     * Null until the first addData call; getItemCount treats null as an empty list.
     */
    List<CouponEntity.ListBean> couponList;
    ModuleClickListener mClickListener;

    public CouponAdapter(Context context, ModuleClickListener listener) {
        this.context = context;
        this.mClickListener = listener;
    }

    /**
     * Appends rather than replaces, so repeated calls (for example when paging) build one growing
     * list.
     */
    public void addData(List<CouponEntity.ListBean> coupList) {
        if (couponList == null) {
            couponList = new ArrayList<>();
        }
        couponList.addAll(coupList);
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into a list already created by addData. The whole list is
     * refreshed afterwards.
     */
    public void removeData(int position) {
        couponList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, null);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder couponHolder, int position) {
        // Final, so the click listeners below capture this entry itself rather than a position
        // that could shift later.
        final CouponEntity.ListBean coupon = couponList.get(position);
        couponHolder.couponName.setText(coupon.getCouponname());
        setDiscountText(couponHolder.discountAmount, coupon);
        couponHolder.operationStatus.setText(getOperateTypeStr(coupon.getStatus()));
        // For a total of 100 and 40 remaining, this shows "·总量100张|剩余量40张".
        couponHolder.receiveProportion.setText("·总量" + coupon.getCoupontotalnum()
                + "张" + "|剩余量" + coupon.getCouponsurplusnum() + "张");
        couponHolder.validTime.setText(getValidTimeStr(coupon));

        if (coupon.getAuto() == 1) {
            couponHolder.autoTag.setVisibility(View.VISIBLE);
        } else {
            couponHolder.autoTag.setVisibility(View.GONE);
        }

        // getStatus must not be null here. Status "3" is one of the values getOperateTypeStr turns
        // into the stopped label.
        if (coupon.getStatus().equals("3")) {
            couponHolder.operationLayout.setVisibility(View.GONE);
            couponHolder.couponName.setTextColor(context.getResources().getColor(R.color.font_gray));
            couponHolder.discountAmount.setTextColor(context.getResources().getColor(R.color.font_gray));
            couponHolder.operationStatus.setTextColor(context.getResources().getColor(R.color.font_gray));
            couponHolder.receiveProportion.setTextColor(context.getResources().getColor(R.color.font_gray));
            couponHolder.validTime.setTextColor(context.getResources().getColor(R.color.font_gray));
            //自动发放优惠券标签
            Glide.with(context).load(R.mipmap.poster_titlenor_icon).into(couponHolder.autoTag);
        } else {
            // Every color is set again in this branch because holders are recycled; a holder last
            // used for a stopped coupon would otherwise keep its grey text.
            couponHolder.couponName.setTextColor(context.getResources().getColor(R.color.font));
            couponHolder.discountAmount.setTextColor(context.getResources().getColor(R.color.fontff001e));
            couponHolder.operationStatus.setTextColor(context.getResources().getColor(R.color.font));
            couponHolder.receiveProportion.setTextColor(context.getResources().getColor(R.color.font_gray_deep));
            couponHolder.validTime.setTextColor(context.getResources().getColor(R.color.font_gray_deep));
            //自动发放优惠券标签
            Glide.with(context).load(R.mipmap.poster_title_icon).into(couponHolder.autoTag);
            couponHolder.operationLayout.setVisibility(View.VISIBLE);
            couponHolder.btnChangeGrant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(coupon, CHANGE_COUPON_CLICK);
                }
            });
            couponHolder.btnStopGrant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onItemClick(coupon, STOP_COUPON_CLICK);
                }
            });
        }
        // The row tap is set in both branches, so stopped coupons still report ITEM_CLICK.
        couponHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onItemClick(coupon, ITEM_CLICK);
            }
        });
    }

    /**
     * A money string that contains "." is parsed and shown with one decimal, so "12.50" becomes
     * "12.5"; a string without "." is used as it is, so "20" stays "20". The span ranges then
     * depend on amount.length().
     */
    private void setDiscountText(TextView discountAmount, CouponEntity.ListBean coupon) {
        String amount;
        if (coupon.getCouponmoney().contains(".")) {
            Double couponVal = Double.valueOf(coupon.getCouponmoney());
            DecimalFormat df = new DecimalFormat("0.0");
            amount = df.format(couponVal);
        } else {
            amount = coupon.getCouponmoney();
        }
        SpannableString spannableString;
        // For type "1" and an amount of "5", the text is "返券5%": the small style covers 0–2, the
        // big style covers 2–3 and the small style covers 3–4.
        if (coupon.getCoupontype().equals("1")) {
            spannableString = new SpannableString("返券" + amount + "%");
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 2, amount.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), amount.length() + 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (coupon.getCoupontype().equals("2")) {
            spannableString = new SpannableString("￥" + amount);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 1, amount.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(amount + "折");
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), amount.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //设置字体样式一定要在 discountAmount.setText前，放到后面无效
        discountAmount.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private String getValidTimeStr(CouponEntity.ListBean coupon) {
        String timeStr;
        // is_day 0 means a fixed start~end range; any other value means a number of days counted
        // from when the coupon is claimed.
        if (coupon.getIs_day() == 0) {
            timeStr = "·有效时间" + coupon.getCoupon_expire_starttime() + "~" + coupon.getCoupon_expire_endtime();
        } else {
            timeStr = "·领取后" + coupon.getExpire_day() + "天内有效";
        }
        return timeStr;
    }

    /**
     * "1" means claiming is open and "2" means all coupons are claimed; every other value, "3"
     * included, is shown as stopped.
     */
    private String getOperateTypeStr(String operateType) {
        if (operateType.equals("1")) return "领取中";
        else if (operateType.equals("2")) return "已领完";
        else return "已停止";
    }

    @Override
    public int getItemCount() {
        if (couponList != null) return couponList.size();
        return 0;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, and
     * AutoUtils.autoSize then runs on the already bound item view.
     */
    class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_divide_view)
        View divideView;
        @BindView(R.id.coupon_name)
        TextView couponName;
        @BindView(R.id.send_discount_amount)
        TextView discountAmount;
        @BindView(R.id.send_coupon_operation_status)
        TextView operationStatus;
        @BindView(R.id.send_coupon_receive_proportion)
        TextView receiveProportion;
        @BindView(R.id.send_coupon_valid_time)
        TextView validTime;
        @BindView(R.id.btn_stop_grant_coupon)
        TextView btnStopGrant;
        @BindView(R.id.btn_change_grant_coupon)
        TextView btnChangeGrant;
        @BindView(R.id.coupon_operation_layout)
        LinearLayout operationLayout;
        @BindView(R.id.send_coupon_auto_grant_tag)
        ImageView autoTag;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    public interface ModuleClickListener {
        void onItemClick(CouponEntity.ListBean entity, int operationType);
    }

}
