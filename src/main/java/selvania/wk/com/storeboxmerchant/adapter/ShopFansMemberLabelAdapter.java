/*
 * Shows at most the first three member labels of a fan as text items, each followed by a vertical
 * divider except the last one shown. getItemCount caps the count at three, and onBindViewHolder
 * hides the divider on whichever item is last under that cap.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;

/**
 *粉丝详情会员标签（最多显示3个）
 */
public class ShopFansMemberLabelAdapter extends RecyclerView.Adapter<ShopFansMemberLabelAdapter.ShopFansMemberLabelHolder> {
    private Context mContext;
    private List<String> data;

    public ShopFansMemberLabelAdapter(Context mContext, List<String> data){
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public ShopFansMemberLabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_fans_details_label_user,null);
        return  new ShopFansMemberLabelHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopFansMemberLabelHolder holder, int position) {
        holder.tvUserLabel.setText(data.get(position).toString());
        // Reset to visible because holders are recycled; otherwise a hidden divider would carry
        // over to another position.
        holder.lineUserLabel.setVisibility(View.VISIBLE);// 默认显示竖线
        // With five labels only positions 0 to 2 are bound, so the divider hides at 2; with two
        // labels it hides at 1; with one label the else branch hides the only divider. With no
        // labels nothing is bound.
        if (data.size() >= 3) {
            if (position == 2) {
                holder.lineUserLabel.setVisibility(View.GONE);
            }
        }else if (data.size() == 2){
            if (position == 1){
                holder.lineUserLabel.setVisibility(View.GONE);
            }
        }else {
            holder.lineUserLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Items past the third are never bound, so only the first three labels in list order are
        // shown.
        if (data.size() > 3){
            return 3;// 标签最大显示三个,所以，当子选项大于3时 应该 return 3
        }else {
            return data.size();
        }

    }

    public class ShopFansMemberLabelHolder extends RecyclerView.ViewHolder {
        TextView tvUserLabel;// 会员标签
        View lineUserLabel;// 右侧竖线

        public ShopFansMemberLabelHolder(View view){
            super(view);
            AutoUtils.autoSize(view);
            tvUserLabel = (TextView) view.findViewById(R.id.tv_userLabel);
            lineUserLabel = view.findViewById(R.id.line_userLabel);
        }
    }
}
