/*
 * Shows a ranked list of people with their fee, where the rank is just the list position.
 * Positions 0, 1 and 2 get medal backgrounds with no text, and every later row gets a generic
 * badge with its 1-based number. Data is appended through addData, and each call refreshes the
 * whole list.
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
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionStaffEntity;

public class CommissionStaffAdapter extends RecyclerView.Adapter<CommissionStaffAdapter.ViewHolder> {
    private List<CommissionStaffEntity.DataBean> mList;


    @Override
    public CommissionStaffAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_commission_staff_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CommissionStaffAdapter.ViewHolder holder, int position) {
        // Every row shows the long line and hides the short one, whatever its position.
        holder.tv_line_duan.setVisibility(View.GONE);
        holder.tv_line_chang.setVisibility(View.VISIBLE);
        holder.tv_money.setText(mList.get(position).getFee());
        // A null or empty name shows the placeholder text instead.
        holder.tv_name.setText(TextUtils.isEmpty(mList.get(position).getName()) ? "未知" : mList.get(position).getName());
        // The text is cleared first so that the first three cases show only their medal background.
        holder.tv_number.setText("");
        // Because the rank comes from the position, the order of mList is the ranking; for
        // example, position 4 shows "5" on the generic badge.
        switch (position) {
            case 0:
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_one_icon_nor);
                break;
            case 1:
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_two_icon_nor);
                break;
            case 2:
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_three_icon_no);
                break;
            default:
                holder.tv_number.setText(String.valueOf(position + 1));
                holder.tv_number.setBackgroundResource(R.mipmap.edition_commission_n_icon_nor);
                break;
        }
    }

    /**
     * Appended rows keep counting from the existing ones, so a second batch starting at index 10
     * shows "11" first.
     */
    public void addData(List<CommissionStaffEntity.DataBean> data) {
        if (mList == null)
            mList = new ArrayList<>();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Creates the list on first use, so callers never get null.
     */
    public List<CommissionStaffEntity.DataBean> getmList() {
        if (mList == null)
            mList = new ArrayList<>();
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_number;
        private TextView tv_name;
        private TextView tv_money;
        private TextView tv_line_duan;
        private TextView tv_line_chang;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_line_duan = (TextView) view.findViewById(R.id.tv_line_duan);
            tv_line_chang = (TextView) view.findViewById(R.id.tv_line_chang);
        }
    }
}
