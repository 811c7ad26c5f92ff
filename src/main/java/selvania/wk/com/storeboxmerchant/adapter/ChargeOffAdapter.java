/*
 * Lists vouchers that can be written off, drawing each row in one of two shapes chosen by the
 * entry's type. Type 1 shows a photo and a name; any other type shows a spending threshold and an
 * amount, moving long amounts to a smaller text view. Every row shows an expiry date and a
 * write-off button whose tap sends the voucher code and row position to the listener given at
 * construction. Data comes in through addData, which appends and refreshes all rows.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.Chargeo0ffEntity;
import selvania.wk.com.storeboxmerchant.utils.TimeUtils;

public class ChargeOffAdapter extends RecyclerView.Adapter<ChargeOffAdapter.ChargeOffItemViewHolder> {


    //数据集合
    private List<Chargeo0ffEntity.DataBean> mList;

    private ChargeOffStateClickListener mChargeOffStateClickListener;


    //上下文
    private Context mContext;

    public ChargeOffAdapter(ChargeOffStateClickListener mChargeOffStateClickListener) {
        this.mChargeOffStateClickListener = mChargeOffStateClickListener;
    }

    @Override
    public ChargeOffItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chargeoff_item, null);

        // Stores the context for the Glide load in onBindViewHolder; it stays null until the first
        // row is created.
        mContext = parent.getContext();

        return new ChargeOffItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ChargeOffItemViewHolder holder, final int position) {
        // Type 1 uses the photo layout. Both sections' visibility is set on every bind because a
        // recycled row may have shown the other shape.
        if (1 == mList.get(position).getType()) {
            holder.ll_have_img.setVisibility(View.VISIBLE);
            holder.rl_no_img.setVisibility(View.GONE);

            // The photo path is appended to a fixed image host, and a failed load falls back to
            // the default head icon.
            Glide.with(mContext).load("http://admin.merchant-images.example/" + mList.get(position).getPhoto()).error(R.mipmap.s_perfect_information_head_icon).into(holder.ivHeadImg);
            holder.tv_name.setText(mList.get(position).getName());

        } else {
            holder.ll_have_img.setVisibility(View.GONE);
            holder.rl_no_img.setVisibility(View.VISIBLE);

            // Frames the usage threshold with 满 and 可用, so 100 gives "满100可用".
            holder.tv_condition.setText("满" + mList.get(position).getO_price() + "可用");

            // Amounts longer than five characters go to the small text view: "99.00" (5
            // characters) uses tv_money, while "100.00" (6 characters) uses tv_money_small.
            if (5 < mList.get(position).getReal_price().length()) {
                holder.tv_money.setVisibility(View.GONE);
                holder.tv_money_small.setVisibility(View.VISIBLE);
                holder.tv_money_small.setText(mList.get(position).getReal_price());
            } else {
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_money_small.setVisibility(View.GONE);
                holder.tv_money.setText(mList.get(position).getReal_price());
            }
        }

        // An expiry of 0 clears the text, since recycled rows may still hold an earlier date.
        if (0 != mList.get(position).getExpiry_time()){
            // Expiry is in seconds, and multiplying by 1000L gives milliseconds in long
            // arithmetic, so the product cannot overflow int. It is then formatted as a date and
            // followed by the 日到期 suffix.
            holder.tv_end_time.setText(TimeUtils.getPackingPlanTime(mList.get(position).getExpiry_time() * 1000L,"yyyy-MM-dd") + "日到期");
        } else {
            holder.tv_end_time.setText("");
        }
        // The handler captures the position from bind time and reads the voucher code only when
        // tapped.
        holder.tv_charge_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mChargeOffStateClickListener.onItemClick(mList.get(position).getVoucher_code(), position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns the live list, which is null before the first addData.
     */
    public List<Chargeo0ffEntity.DataBean> getmList() {
        return mList;
    }

    class ChargeOffItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_have_img;
        RelativeLayout rl_no_img;
        ImageView ivHeadImg;
        TextView tv_name,tv_charge_off,tv_condition,tv_money,tv_money_small,tv_end_time;

        public ChargeOffItemViewHolder(View itemView) {
            super(itemView);

            AutoUtils.autoSize(itemView);

            ll_have_img = (LinearLayout) itemView.findViewById(R.id.ll_have_img);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_headImg);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_charge_off =  (TextView) itemView.findViewById(R.id.tv_charge_off);

            rl_no_img = (RelativeLayout) itemView.findViewById(R.id.rl_no_img);
            tv_condition =  (TextView) itemView.findViewById(R.id.tv_condition);
            tv_money =  (TextView) itemView.findViewById(R.id.tv_money);
            tv_money_small =  (TextView) itemView.findViewById(R.id.tv_money_small);

            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
        }
    }

    /**
     * Appending keeps the existing vouchers, and the whole list is redrawn rather than only the
     * new range.
     */
    public void addData(List<Chargeo0ffEntity.DataBean> list) {
        if (null == mList) {
            mList = new ArrayList<>();
        }

        mList.addAll(list);

        notifyDataSetChanged();

    }

    public interface ChargeOffStateClickListener {
        void onItemClick(String invatekey, int position);
    }

}
