/*
 * Lists fan coupons in a RecyclerView, showing each coupon's discount text and validity period. A
 * tap on the row's layout reports the coupon id to an OnSendRedClickLisenter supplied by the
 * caller. The coupon list is held as given and read by index in onBindViewHolder and getItemCount.
 * Discount and validity strings are built the same way as in the shake coupon list, but without
 * text styling.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.shopfans.FansCouponEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsRedListEntity;

public class ShopFansDeailsSendRedAdapter extends RecyclerView.Adapter<ShopFansDeailsSendRedAdapter.ShopFansDeailsSendRedHolder> {
    private Context mContext;
    private OnSendRedClickLisenter onSendRedClickLisenter;
    private List<FansCouponEntity> couponData;

    /**
     * This constructor ignores its data argument and starts with an empty coupon list.
     */
    public ShopFansDeailsSendRedAdapter(Context context, List<ShopFansDetailsRedListEntity.ListBean> data, OnSendRedClickLisenter onSendRedClickLisenter) {
        this.mContext = context;
        this.couponData = new ArrayList<>();
        this.onSendRedClickLisenter=onSendRedClickLisenter;
    }

    /**
     * Keeps the given coupon list itself as the data.
     */
    public ShopFansDeailsSendRedAdapter(Context context, List<FansCouponEntity> couponData, OnSendRedClickLisenter onSendRedClickLisenter,int type) {
        this.mContext = context;
        this.couponData=couponData;
        this.onSendRedClickLisenter=onSendRedClickLisenter;
    }

    @Override
    public ShopFansDeailsSendRedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's own context with no parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_fans_details_send_red, null);
        return new ShopFansDeailsSendRedHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopFansDeailsSendRedHolder holder, final int position) {
        // The two helpers below derive all row text from this one entity.
        final FansCouponEntity entity = couponData.get(position);
        //判断几折
      setDiscountText(holder.tvRate,entity);
        //判断有效期类型
        holder.tvDate.setText(getValidTimeStr(entity));

        // The click reads couponData at the captured position when tapped and hands that coupon's
        // id to the constructor's listener.
        holder.rlRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendRedClickLisenter.onItemOnClick(couponData.get(position).getId());
            }
        });

    }

    /**
     * Amounts with a dot are reformatted to one decimal place, e.g. "5.00" becomes "5.0", and
     * whole amounts such as "8" stay as they are. Type "1" adds a prefix and a percent sign, "2"
     * adds a leading currency sign, and any other type adds a trailing suffix. A dotted value that
     * is not a number throws NumberFormatException.
     */
    private void setDiscountText(TextView couponMoneyTextView, FansCouponEntity couponEntity) {

        String strCouponMoney = "";
        if (couponEntity.getMoney().contains(".")) {
            Double couponMoney = Double.valueOf(couponEntity.getMoney());
            DecimalFormat formatCouponMoney = new DecimalFormat("0.0");
            strCouponMoney = formatCouponMoney.format(couponMoney);
        } else {

            strCouponMoney = couponEntity.getMoney();
        }
        SpannableString discountContent;

        if (couponEntity.getType().equals("1")) {
            discountContent = new SpannableString("返券" + strCouponMoney + "%");


        } else if (couponEntity.getType().equals("2")) {
            discountContent = new SpannableString("￥" + strCouponMoney);
        } else {
            discountContent = new SpannableString(strCouponMoney + "折");
        }


        couponMoneyTextView.setText(discountContent);


    }


    /**
     * is_day 0 joins the start and end expire times with "-"; any other value shows a period built
     * from expire_day.
     */
    private String getValidTimeStr(FansCouponEntity couponEntity) {

        String validTime;

        if (couponEntity.getIs_day() == 0) {

            validTime = couponEntity.getCoupon_expire_starttime() + "-" + couponEntity.getCoupon_expire_endtime();
        } else {
            validTime = "领取后" + couponEntity.getExpire_day() + "天内有效";
        }
        return validTime;
    }

    @Override
    public int getItemCount() {
        // Counts couponData directly; the first constructor's empty list gives 0 rows.
        return couponData.size();
    }

    public class ShopFansDeailsSendRedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_red)
        RelativeLayout rlRed;
        @BindView(R.id.iv_red)
        ImageView ivRed;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ShopFansDeailsSendRedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ShopFansDeailsSendRedHolder.this, itemView);
        }
    }


    public interface OnSendRedClickLisenter {
        void onItemOnClick(String id);
    }
}
