/*
 * Shows marketing vouchers in a list, and each row uses one of two layouts chosen by the item's
 * type. Type 1 shows a photo with a struck-through original price and a discounted price, while
 * any other type shows a spending threshold and an amount. Items arrive through addData, which
 * appends them and redraws the whole list. The state button reports (0, position) to the
 * StateClickListener and the data button reports (1, position). The context and the stored group
 * id are captured when a holder is created, so binding depends on onCreateViewHolder having run
 * first.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import selvania.wk.com.storeboxmerchant.entity.marketing.RobPassengerFlowEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class RobPassengerFlowAdapter extends RecyclerView.Adapter<RobPassengerFlowAdapter.RobPassengerItemViewHolder> {
    /**
     * Receives both kinds of row click; it is set once, through the constructor.
     */
    private StateClickListener mStateClickListener;

    /**
     * Group id read from shared preferences under "group_id"; it decides whether the state button
     * may appear.
     */
    private String mGroup;
    /**
     * Null until the first addData call; getItemCount treats null as an empty list.
     */
    private List<RobPassengerFlowEntity.ListBean> mList;
    private Context mContext;

    public RobPassengerFlowAdapter(StateClickListener listener){
        mStateClickListener = listener;
    }

    @Override
    public RobPassengerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View    view=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_rob_passenger_flow,null);
        mContext = parent.getContext();
        // Re-read each time a holder is created, and every later bind uses whatever value the
        // latest creation stored.
        mGroup = SharePreferenceUtil.getString(mContext,"group_id");
        return new RobPassengerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RobPassengerItemViewHolder holder, int position) {
        // The state button shows only when the voucher status is not 1 and the group id is neither
        // "2" nor "3"; in every other case it is hidden and takes no space.
        holder.tv_state.setVisibility(1!=mList.get(position).getVoucher_status() && !"2".equals(mGroup) && !"3".equals(mGroup)?View.VISIBLE:View.GONE);
        // Type 1 selects the image layout and every other type falls to the text-only layout. Each
        // branch hides the other branch's container, so a recycled holder does not keep the
        // previous row's layout.
        if (1==mList.get(position).getType()){
            holder.ll_have_img.setVisibility(View.VISIBLE);
            holder.rl_no_img.setVisibility(View.GONE);
            holder.tv_original_price.setVisibility(View.VISIBLE);
            holder.tv_discount_price.setVisibility(View.VISIBLE);
            // The photo path is appended to a fixed server base address; a failed load shows the
            // default head icon.
            Glide.with(mContext).load("http://admin.merchant.example/"+mList.get(position).getPhoto())
                    .error(R.mipmap.s_perfect_information_head_icon).into(holder.ivHeadImg);
            holder.tv_original_price.setText("原价 : "+mList.get(position).getO_price());
            // setFlags replaces the paint's flags with the strike-through flag, so a line is drawn
            // through the original price.
            holder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_discount_price.setText("折后价 : "+mList.get(position).getReal_price());
            holder.tv_name.setText(mList.get(position).getName());
        }else {
            holder.ll_have_img.setVisibility(View.GONE);
            holder.rl_no_img.setVisibility(View.VISIBLE);
            holder.tv_condition.setText("满"+mList.get(position).getO_price()+"可用");
            // Amounts longer than five characters switch to the smaller text view. For example,
            // "12.50" has 5 characters and goes in tv_money, while "123.50" has 6 and goes in
            // tv_money_small.
            if (5<mList.get(position).getReal_price().length()){
                holder.tv_money.setVisibility(View.GONE);
                holder.tv_money_small.setVisibility(View.VISIBLE);
                holder.tv_money_small.setText(mList.get(position).getReal_price());
            }else {
                holder.tv_money.setVisibility(View.VISIBLE);
                holder.tv_money_small.setVisibility(View.GONE);
                holder.tv_money.setText(mList.get(position).getReal_price());
            }
        }
        // Status 1 labels the voucher as ended; any other status labels it as in progress.
        holder.tv_type.setText(1==mList.get(position).getVoucher_status()?"活动已结束":"活动进行中");
        holder.tv_surplus.setText("剩余"+mList.get(position).getSurplus_amount()+"张");

        holder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=mStateClickListener) {
                    // Only status 0 reports a state click, although the button is also visible for
                    // other statuses that are not 1.
                    if (mList.get(position).getVoucher_status()==0) {
                        mStateClickListener.onItemClick(0,position);
                    }
                }
            }
        });
        holder.tv_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports (1, position) whatever the voucher status, using the position captured
                // at bind time.
                mStateClickListener.onItemClick(1,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null? 0:mList.size();
    }

    /**
     * Appends to any existing items rather than replacing them; passing a null list makes addAll
     * throw.
     */
    public void addData(List<RobPassengerFlowEntity.ListBean> list){
        if (null==mList) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits made through it change what is
     * shown after the next notify call; it is null before the first addData.
     */
    public List<RobPassengerFlowEntity.ListBean> getmList(){
        return mList;
    }

    /**
     * type is 0 for the state button and 1 for the data button.
     */
    public interface StateClickListener{
        void onItemClick(int type, int position);
    }

    class RobPassengerItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_have_img;
        ImageView ivHeadImg;
        TextView tv_name;
        TextView tv_original_price;
        TextView tv_discount_price;
        TextView tv_surplus;
        TextView tv_state;
        TextView tv_type;
        TextView tv_data;
        RelativeLayout rl_no_img;
        TextView tv_condition;
        TextView tv_money;
        TextView tv_money_small;

        public RobPassengerItemViewHolder(View view) {
            super(view);
            // Scales the inflated row for the screen before its views are looked up.
            AutoUtils.autoSize(view);
            ll_have_img=view.findViewById(R.id.ll_have_img);
            ivHeadImg=view.findViewById(R.id.iv_headImg);
            tv_name=view.findViewById(R.id.tv_name);
            tv_original_price=view.findViewById(R.id.tv_original_price);
            tv_discount_price=view.findViewById(R.id.tv_discount_price);
            tv_surplus=view.findViewById(R.id.tv_surplus);
            tv_state=view.findViewById(R.id.tv_state);
            tv_type=view.findViewById(R.id.tv_type);
            tv_data=view.findViewById(R.id.tv_data);
            rl_no_img=view.findViewById(R.id.rl_no_img);
            tv_condition=view.findViewById(R.id.tv_condition);
            tv_money=view.findViewById(R.id.tv_money);
            tv_money_small=view.findViewById(R.id.tv_money_small);
        }
    }
}
