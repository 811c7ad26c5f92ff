/*
 * Shows coupon rows for a shake popup in a RecyclerView and lets the user pick one by tapping a
 * row. setData and addData change the list, and each is followed by a full notifyDataSetChanged.
 * onBindViewHolder fills a row from its CouponEntity.ListBean and wires the row click to
 * setSelect, which rewrites the check flags on the beans and redraws everything. getSelectCoupon
 * then reads back the first checked bean. The selection lives in the beans' check flags, not in
 * the views, so every bind redraws the checkbox from the data.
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;

public class ShakeCouponAdapter extends RecyclerView.Adapter<ShakeCouponAdapter.CouponHolder> {

    /**
     * Null until setData or addData is called; getItemCount reports 0 rows while it is null.
     */
    List<CouponEntity.ListBean> couponList;

    Context context;

    public ShakeCouponAdapter(Context context) {
        this.context = context;
    }


    /**
     * Keeps the caller's list object itself, so addData and removeData later change that same
     * list.
     */
    public void setData(List<CouponEntity.ListBean> couponList) {
        this.couponList = couponList;
        notifyDataSetChanged();
    }

    /**
     * Creates the backing list on first use, so addData also works before any setData.
     */
    public void addData(List<CouponEntity.ListBean> couponList) {
        if(this.couponList == null){
            this.couponList = new ArrayList<>();
        }

        this.couponList.addAll(couponList);
        notifyDataSetChanged();
    }

    /**
     * Later items shift down by one. The full refresh rebinds them so each row's topView and
     * captured click position match its new index.
     */
    public void removeData(int position){
        this.couponList.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public CouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shake_pop_coupon, null);
        CouponHolder couponHolder = new CouponHolder(view);

        return couponHolder;

    }

    @Override
    public void onBindViewHolder(final CouponHolder holder, final int position) {

        // Only row 0 hides topView. Both branches set visibility because holders are reused
        // between positions.
        if (position == 0) {
            holder.topView.setVisibility(View.GONE);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
        }

        final CouponEntity.ListBean couponBean = couponList.get(position);

        // The listener captures this bind's position and reads the checkbox state, which the bind
        // below sets from couponBean.isCheck().
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(position, holder.cbShakeCoupon.isChecked());
            }
        });

        holder.tvCouponName.setText(couponBean.getCouponname());

        // Joins total and remaining counts into one line, e.g. 100 and 40 appear in that order
        // between the fixed text pieces.
        holder.tvReceiveProportion.setText(new StringBuilder().append("·总量").append(couponBean.getCoupontotalnum()).append("张|剩余")
                .append(couponBean.getCouponsurplusnum()).append("张").toString());

        holder.tvValidityDate.setText(getValidTimeStr(couponBean));

        holder.cbShakeCoupon.setChecked(couponBean.isCheck());

        setDiscountText(holder.tvDiscountMoney, couponBean);

        holder.operationStatus.setText(getOperateTypeStr(couponBean.getStatus()));

    }

    /**
     * Single-choice toggle. A checked row is simply unchecked, leaving nothing selected. Otherwise
     * only position is checked and every other bean is cleared. Example with three rows and row 0
     * checked: clicking row 2 gives false,false,true, and clicking row 2 again gives
     * false,false,false.
     */
    private void setSelect(int position, boolean isCheck) {

        if (isCheck) {
            couponList.get(position).setCheck(false);
        } else {

            for (int i = 0; i < couponList.size(); i++) {
                if (i == position){
                    couponList.get(i).setCheck(true);
                }else {
                    couponList.get(i).setCheck(false);
                }

            }

        }

        notifyDataSetChanged();
    }

    /**
     * Status "1" and "2" each get their own label, and any other value falls to the third label. A
     * null status throws on equals.
     */
    private String getOperateTypeStr(String operateType) {

        String operationStatusStr = "";

        if(operateType.equals("1")){
            operationStatusStr = "领取中";
        }else if(operateType.equals("2")){
            operationStatusStr = "已领完";
        }else {
            operationStatusStr = "已停止";
        }

        return operationStatusStr;
    }

    private void setDiscountText(TextView couponMoneyTextView, CouponEntity.ListBean couponEntity) {

        String strCouponMoney = "";
        // Only amounts containing a dot are reformatted to one decimal place, e.g. "12.50" becomes
        // 12.5 and prints "12.5", while "8" passes through as is. A dotted value that is not a
        // number makes Double.valueOf throw NumberFormatException.
        if (couponEntity.getCouponmoney().contains(".")) {
            Double couponMoney = Double.valueOf(couponEntity.getCouponmoney());
            DecimalFormat formatCouponMoney = new DecimalFormat("0.0");
            strCouponMoney = formatCouponMoney.format(couponMoney);
        } else {

            strCouponMoney = couponEntity.getCouponmoney();
        }
        SpannableString discountContent;

        // Coupon type "1" puts a two-character prefix in the small style and the amount in the
        // large style. For amount "12.5" the string has 7 characters and the amount occupies
        // indices 2 to 6.
        if (couponEntity.getCoupontype().equals("1")) {
            discountContent = new SpannableString("返券" + strCouponMoney + "%");
            discountContent.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountContent.setSpan(new TextAppearanceSpan(context, R.style.text_style_70px), 2, 2 + strCouponMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountContent.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 2 + strCouponMoney.length(), discountContent.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        } else if (couponEntity.getCoupontype().equals("2")) {
            // Type "2" styles the currency sign at index 0 small and the amount after it large,
            // e.g. "￥12.5" gets spans 0-1 and 1-5.
            discountContent = new SpannableString("￥" + strCouponMoney);
            discountContent.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountContent.setSpan(new TextAppearanceSpan(context, R.style.text_style_70px), 1, 1 + strCouponMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Any other type puts the amount first in the large style, followed by a one-character
            // suffix.
            discountContent = new SpannableString(strCouponMoney + "折");
            discountContent.setSpan(new TextAppearanceSpan(context, R.style.text_style_70px), 0, strCouponMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            discountContent.setSpan(new TextAppearanceSpan(context, R.style.discount_style_small), strCouponMoney.length(), discountContent.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // SPANNABLE keeps the TextAppearanceSpans attached to the text shown.
        couponMoneyTextView.setText(discountContent, TextView.BufferType.SPANNABLE);

    }

    private String getValidTimeStr(CouponEntity.ListBean couponEntity) {

        String validTime;

        // is_day 0 shows a fixed start~end range from the two expire times; any other value shows
        // a relative period built from expire_day.
        if (couponEntity.getIs_day() == 0) {

            validTime = "·有效时间" + couponEntity.getCoupon_expire_starttime() + "~" + couponEntity.getCoupon_expire_endtime();
        } else {
            validTime = "·领取后" + couponEntity.getExpire_day() + "天内有效";
        }
        return validTime;
    }



    @Override
    public int getItemCount() {
        if (couponList != null) {
            return couponList.size();
        } else {
            return 0;
        }

    }

    /**
     * Scans in list order and returns the first checked bean, or null when none is checked.
     */
    public CouponEntity.ListBean getSelectCoupon() {
        for (int i = 0; i< couponList.size(); i++){
            if(couponList.get(i).isCheck()){
                return couponList.get(i);
            }
        }

        return null;
    }



    /**
     * The Butter Knife binder writes these fields directly from another class, so they cannot be
     * private.
     */
    class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_shake_coupon)
        CheckBox cbShakeCoupon;
        @BindView(R.id.shake_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.shake_discount_amount)
        TextView tvDiscountMoney;
        @BindView(R.id.shake_coupon_valid_time)
        TextView tvValidityDate;
        @BindView(R.id.shake_coupon_receive_proportion)
        TextView tvReceiveProportion;
        @BindView(R.id.shake_coupon_operation_status)
        TextView operationStatus;
        @BindView(R.id.top_view)
        View topView;

        public CouponHolder(View itemView) {
            super(itemView);

            // Binding has to happen before the checkbox call below, because cbShakeCoupon stays
            // null until then.
            ButterKnife.bind(CouponHolder.this, itemView);
            AutoUtils.autoSize(itemView);
            cbShakeCoupon.setVisibility(View.VISIBLE);
        }
    }


}
