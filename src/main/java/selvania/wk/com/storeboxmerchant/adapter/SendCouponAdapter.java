/*
 * Shows the coupons that can be sent as rows in a RecyclerView. It starts empty, and each addData
 * call appends only the coupons whose status is "1", then redraws the list. Each row shows the
 * name, the discount amount in mixed text sizes, the total and remaining counts, and the validity
 * period. The row's button asks the activity to show progress, then hands the coupon and the
 * activity's intent data to the presenter to check the shop's fans. The context must be a
 * SendCouponActivity, because the adapter casts it to that type both when reading intent data and
 * when showing progress.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.SendCouponActivity;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CouponPresenter;

public class SendCouponAdapter extends RecyclerView.Adapter<SendCouponAdapter.CouponHolder> {

    /**
     * Stays null until the first addData call, and getItemCount reports 0 until then.
     */
    List<CouponEntity.ListBean> couponList;
    Context context;
    CouponPresenter couponPresenter;

    public SendCouponAdapter(Context context, CouponPresenter couponPresenter) {
        this.context = context;
        this.couponPresenter = couponPresenter;
    }

    /**
     * The context is cast to SendCouponActivity, so an adapter built with any other context throws
     * ClassCastException here.
     */
    public Bundle getBundle() {
        return ((SendCouponActivity) context).getIntentData();
    }

    /**
     * Appends to the existing rows and does not replace them; coupons whose status is anything
     * other than "1" are dropped, and each bean's status must be non-null. An empty input list
     * still triggers a full redraw.
     */
    public void addData(List<CouponEntity.ListBean> couponList) {
        if (this.couponList == null) this.couponList = new ArrayList<>();
        for (CouponEntity.ListBean bean : couponList) {
            if (bean.getStatus().equals("1")) this.couponList.add(bean);
        }
        notifyDataSetChanged();
    }

    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view group, so the row's root is not given layout params from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_coupon, null);
        return new CouponHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponHolder holder, int position) {
        final CouponEntity.ListBean coupon = couponList.get(position);
        holder.couponName.setText(coupon.getCouponname());
        setDiscountText(holder.discountAmount, coupon);
        holder.receiveProportion.setText("·总量" + coupon.getCoupontotalnum() + "张|剩余" + coupon.getCouponsurplusnum() + "张");
        holder.validTime.setText(getValidTimeStr(coupon));
        // The listener captures this row's coupon, so a click always checks the coupon that was
        // bound last to this holder.
        holder.btnSelectFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SendCouponActivity) context).showProgress();
                couponPresenter.checkShopFansNum(coupon, getBundle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponList == null ? 0 : couponList.size();
    }


    class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.send_coupon_name)
        TextView couponName;
        @BindView(R.id.send_discount_amount)
        TextView discountAmount;
        @BindView(R.id.coupon_right_layout)
        RelativeLayout rightLayout;
        @BindView(R.id.send_coupon_receive_proportion)
        TextView receiveProportion;
        @BindView(R.id.send_coupon_valid_time)
        TextView validTime;
        @BindView(R.id.btn_select_shop_fans)
        TextView btnSelectFans;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An is_day of 0 means a fixed date range, shown as start~end; any other value means the
     * coupon stays valid for expire_day days after it is received.
     */
    private String getValidTimeStr(CouponEntity.ListBean coupon) {
        if (coupon.getIs_day() == 0) {
            return "·有效时间" + coupon.getCoupon_expire_starttime() + "~" + coupon.getCoupon_expire_endtime();
        }
        return "·领取后" + coupon.getExpire_day() + "天内有效";
    }

    /**
     * Amounts that contain a dot are re-formatted with one decimal place, for example "12.50"
     * becomes "12.5" and "10.00" becomes "10.0"; amounts without a dot, such as "8", are used as
     * they are.
     */
    private void setDiscountText(TextView textView, CouponEntity.ListBean coupon) {
        String money;
        if (coupon.getCouponmoney().contains(".")) {
            Double moneyDouble = Double.valueOf(coupon.getCouponmoney());
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            money = decimalFormat.format(moneyDouble);
        } else {
            money = coupon.getCouponmoney();
        }
        SpannableString span = null;
        // Type "1" with money "12.5" builds "返券12.5%", which has 7 characters; characters 0 to 2
        // get the small style, 2 to 6 the big style, and 6 to 7, the percent sign, the small
        // style.
        if (coupon.getCoupontype().equals("1")) {// 返券
            span = new SpannableString("返券" + money + "%");
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 2, money.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), money.length() + 2, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (coupon.getCoupontype().equals("2")) { // 代金券
            span = new SpannableString("￥" + money);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 1, money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else { // 折扣券
            span = new SpannableString(money + "折");
            //设置文字的大小
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_big), 0, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), money.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }
}
