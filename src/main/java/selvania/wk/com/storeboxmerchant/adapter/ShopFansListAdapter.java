/*
 * Shows a list of shop fans in a RecyclerView, one row per entry of the list given to the
 * constructor, and opens a fan's details screen when a row is tapped. Each bind fills the row's
 * head image, sex icon, new-user badge, nickname, visit count, spending and last visit time from
 * that entry. A row tap packs the fan's ids and two fixed flags into a Bundle and hands it to the
 * hosting activity. The adapter holds the caller's list reference, so later changes to that list
 * appear only after the adapter is notified.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansDetailsNewActivity;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansListActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansListEntity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 *粉丝列表
 */
public class ShopFansListAdapter extends RecyclerView.Adapter<ShopFansListAdapter.ShopFansListHolder> {
    /**
     * Used to inflate rows and, in the click handler, cast to ShopFansListActivity, so it must be
     * that activity and not just any Context.
     */
    private Context mContext;
    /**
     * Row data; getItemCount calls size on it, so it must be non-null.
     */
    private List<ShopFansListEntity.ListBean> data;

    public ShopFansListAdapter(Context mContext, List<ShopFansListEntity.ListBean> data){
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public ShopFansListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so no parent supplies layout params for the item's root at
        // inflate time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_fans_list,null);
        return new ShopFansListHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopFansListHolder holder,final int position) {
        // Glide loads the head image URL asynchronously and shows the default head icon when the
        // load fails.
        Glide.with(mContext).load(data.get(position).getHeadimgurl()).error(R.mipmap.s_perfect_information_head_icon).into(holder.civHeadImg);// 头像
        // Reset to visible first because holders are recycled; a row hidden earlier for an unknown
        // sex would otherwise stay hidden.
        holder.ivSex.setVisibility(View.VISIBLE);
        // Sex "1" shows the boy icon, "2" the girl icon, and any other value, including null,
        // hides the icon.
        if ("1".equals(data.get(position).getSex())){// 性别
            holder.ivSex.setBackground(mContext.getResources().getDrawable(R.mipmap.sex_boy));
        }else if ("2".equals(data.get(position).getSex())){
            holder.ivSex.setBackground(mContext.getResources().getDrawable(R.mipmap.sex_girl));
        }else {
            holder.ivSex.setVisibility(View.GONE);
        }
        // Same reset as the sex icon: the badge is hidden only when isnew is exactly 0, so a value
        // such as 1 or 2 shows it.
        holder.ivNewUser.setVisibility(View.VISIBLE);
        if (data.get(position).getIsnew() == 0){ // 非新用户隐藏新用户标识
            holder.ivNewUser.setVisibility(View.GONE);
        }
        holder.tvName.setText(data.get(position).getNickname());// 昵称
        holder.tvToStoreNumber.setText(data.get(position).getConsume_count());// 到店数
        holder.tvConsumptionAmount.setText(data.get(position).getConsume_amount());// 消费金额
        holder.tvToLatelyStoreTime.setText(data.get(position).getLatest_consume_time());// 最近到店时间
        holder.rlShopFansList.setOnClickListener(new View.OnClickListener() {// 点击跳转粉丝详情页
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // member_id and openid identify the fan on the details screen; source 2 and origin
                // 1 are the same fixed values for every tap from this list.
                bundle.putString("member_id",data.get(position).getMember_id());
                bundle.putString("openid",data.get(position).getOpenid());// openid
                bundle.putInt("source",2);
                bundle.putInt("origin",1);
                ((ShopFansListActivity)mContext).toActivity(ShopFansDetailsNewActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ShopFansListHolder extends RecyclerView.ViewHolder {
        private CircleImageView civHeadImg;// 头像
        private TextView tvName;// 名字
        private TextView tvToStoreNumber;// 到店次数
        private TextView tvConsumptionAmount;// 消费金额
        private TextView tvToLatelyStoreTime;// 最近到店时间
        private RelativeLayout rlShopFansList;// 列表条目布局
        private ImageView ivSex;// 性别
        private ImageView ivNewUser;// 新老用户

        public ShopFansListHolder(View view){
            super(view);
            // AutoUtils sizing is applied to the row before its child views are looked up.
            AutoUtils.autoSize(view);
            civHeadImg = (CircleImageView) view.findViewById(R.id.civ_headImg);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvToStoreNumber = (TextView) view.findViewById(R.id.tv_toStoreNumber);
            tvConsumptionAmount = (TextView) view.findViewById(R.id.tv_consumptionAmount);
            tvToLatelyStoreTime = (TextView) view.findViewById(R.id.tv_toLatelyStoreTime);
            rlShopFansList = (RelativeLayout) view.findViewById(R.id.rl_shopFansList);
            ivSex = (ImageView) view.findViewById(R.id.iv_sex);
            ivNewUser = (ImageView) view.findViewById(R.id.iv_newUser);
        }
    }
}
