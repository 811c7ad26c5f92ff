/*
 * Lists shop fans for a push message, each row with an avatar, a name and one figure chosen by the
 * sort order given to the constructor. addData appends pages to an internally created list, which
 * getShopList exposes. Tapping a row flips its check box and reports the position, member id and
 * nickname to the listener. The box is disabled, so a row tap is the only way to change it, and on
 * each bind it starts from the entry's isCheck value.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PushShopListEntity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class PushListFansAdapter extends RecyclerView.Adapter<PushListFansAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;

    private List<PushShopListEntity.ListBean> shopList;
    private boolean checkBoxMark;
    /**
     * Matched against "lasttime", "nums" and "fee"; any other value leaves the date line
     * untouched.
     */
    private String oderType;//排序方式

    /**
     * Returns the live list, or null before the first addData.
     */
    public List<PushShopListEntity.ListBean> getShopList() {
        return shopList;
    }

    private Context mContext;

    public PushListFansAdapter(OnItemClickListener onItemClickListener, Context mContext, boolean checkBoxMark, String oderType) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = mContext;
        this.checkBoxMark = checkBoxMark;
        this.oderType = oderType;
    }

    /**
     * Creates the list on the first call and appends every later page; addAll is called on the
     * argument directly, so it must not be null.
     */
    public void addData(List<PushShopListEntity.ListBean> list) {
        if (shopList == null) {
            shopList = new ArrayList<>();
        }
        shopList.addAll(list);
        this.notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_fans, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Picks the second line by sort order; for "nums" a count of 5 shows "到店次数:5".
        if ("lasttime".equals(oderType)) {
            holder.mDate.setText("到店时间:" + shopList.get(position).getLatest_consume_time());
        } else if ("nums".equals(oderType)) {
            holder.mDate.setText("到店次数:" + shopList.get(position).getConsume_count());
        } else if ("fee".equals(oderType)) {
            holder.mDate.setText("消费金额:" + shopList.get(position).getConsume_amount());
        }

        // Shows the default head icon while the avatar loads and when loading fails.
        Glide.with(mContext).load(shopList.get(position).getHeadimgurl())
                .placeholder(R.mipmap.s_perfect_information_head_icon)
                .error(R.mipmap.s_perfect_information_head_icon)
                .into(holder.mHeadImage);
        // Without a nickname, the platform code picks a label: "1" shows 微信用户 and "2" shows 支付宝用户,
        // while other codes leave the text as the holder last had it.
        if (shopList.get(position).getNickname() == null) {
            if ("1".equals(shopList.get(position).getPlatform())) {
                holder.mInfo.setText("微信用户");
            } else if ("2".equals(shopList.get(position).getPlatform())) {
                holder.mInfo.setText("支付宝用户");
            }
        } else {
            holder.mInfo.setText(shopList.get(position).getNickname());
        }
        holder.mSelector.setChecked(shopList.get(position).isCheck());
        // Not clickable and disabled, so the box cannot be toggled directly; the row listener
        // below changes it.
        holder.mSelector.setClickable(false);
        holder.mSelector.setEnabled(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing at all, not even the toggle; otherwise the
                // box flips before the row's position, member id and nickname are reported.
                if (onItemClickListener != null) {
                    if (holder.mSelector.isChecked()) {
                        holder.mSelector.setChecked(false);
                    } else {
                        holder.mSelector.setChecked(true);
                    }
                    onItemClickListener.onItemClick(position, shopList.get(position).getMember_id(), shopList.get(position).getNickname());
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        return shopList == null ? 0 : shopList.size();
    }

    /**
     * Looks up the row's views once per holder, after AutoUtils scales them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mSelector;
        public CircleImageView mHeadImage;
        public TextView mInfo;
        public TextView mDate;
        public TextView mTime;
        public RelativeLayout mItem;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mSelector = (CheckBox) view.findViewById(R.id.cb_item);
            mHeadImage = (CircleImageView) view.findViewById(R.id.civ_image);
            mInfo = (TextView) view.findViewById(R.id.tv_info);
            mDate = (TextView) view.findViewById(R.id.tv_date);
            mTime = (TextView) view.findViewById(R.id.tv_time);
            mItem = (RelativeLayout) view.findViewById(R.id.ll_item);

        }
    }

    /**
     * Called once per row tap, after the check box has been flipped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String member_id, String nickname);

    }
}
