/*
 * Shows a ranked list of staff commission entries, one row each with the fee, the name or a
 * placeholder, and a rank badge. List order is the ranking: the first three positions are drawn as
 * medal images and the rest as numbers on a generic badge. setData swaps in a new list and redraws
 * every row; until it is called the list is null and the adapter reports no rows.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionEntity;

public class MyCommissionStaffAdapter extends RecyclerView.Adapter<MyCommissionStaffAdapter.ViewHolder> {
    private List<MyCommissionEntity.ToplistBean> mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commission_staff_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The fee is shown as the entity supplies it, with no formatting.
        holder.tv_money.setText(mList.get(position).getFee());
        // A null or empty name falls back to the placeholder text.
        holder.tv_name.setText(TextUtils.isEmpty(mList.get(position).getName()) ? "未知" : mList.get(position).getName());

        // Every case sets both the text and the background, because a recycled holder may still
        // carry a previous row's rank.
        switch (position) {
            case 0://第一名
                holder.tv_number.setText("");
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_one_icon_nor);
                break;
            case 1://第二名
                holder.tv_number.setText("");
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_two_icon_nor);
                break;
            case 2://第三名
                holder.tv_number.setText("");
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_three_icon_no);
                break;
            default://除了前三名显示数字排名
                // Ranks are one-based: position 3 shows "4".
                holder.tv_number.setText(String.valueOf(position + 1));
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_n_icon_nor);
                break;
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is allowed and shows no rows.
     */
    public void setData(List<MyCommissionEntity.ToplistBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }

    /**
     * Creates an empty list when none is set, so callers always get a non-null list; items added
     * through it appear only after the adapter is notified.
     */
    public List<MyCommissionEntity.ToplistBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_number, tv_name, tv_money;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
        }
    }
}
