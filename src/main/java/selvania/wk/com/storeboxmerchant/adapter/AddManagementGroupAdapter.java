/*
 * Shows a group's options as rows of name and price, with a delete button and a clickable row.
 * Both clicks are handed to the AddManagementGroupLisnter along with the row position, and the
 * adapter does not change its own list in response. The delete button is hidden when only one
 * option remains. Positive prices are rewritten in the bean itself to carry a leading plus sign
 * before they are shown.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;

public class AddManagementGroupAdapter extends RecyclerView.Adapter<AddManagementGroupAdapter.AddManagementGroupHolder> {
    private Context mContext;
    private List<ModifyManagementGroupEntity.OptionItemBean> mList;
    private AddManagementGroupLisnter mAddManagementGroupLisnter;

    public AddManagementGroupAdapter(AddManagementGroupLisnter addManagementGroupLisnter) {
        mAddManagementGroupLisnter = addManagementGroupLisnter;
    }

    @Override
    public AddManagementGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_management_group_item, null, false);
        mContext = parent.getContext();
        return new AddManagementGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(AddManagementGroupHolder holder, final int position) {
        // With exactly one option the delete button is hidden, so the last option cannot be
        // removed from this row.
        if (mList.size() == 1) {
            holder.btnDelClassify.setVisibility(View.GONE);
        } else {
            holder.btnDelClassify.setVisibility(View.VISIBLE);
        }
        holder.tvName.setText(mList.get(position).getOption_name());
        // Parses the price as a float, so a non-numeric price throws NumberFormatException. For
        // example "5" becomes "+5", "0" stays "0", and "+5" is left alone because it already
        // contains the sign, so rebinding never adds a second one.
        if (0 < Float.valueOf(mList.get(position).getOption_price()) && !mList.get(position).getOption_price().contains("+")) {
            // Writes back into the bean, so data read later through getmList carries the prefixed
            // price.
            mList.get(position).setOption_price("+" + mList.get(position).getOption_price());
        }
        holder.tvMoney.setText(mList.get(position).getOption_price());
        holder.btnDelClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the position; removing the row and refreshing the list are left to
                // the listener.
                mAddManagementGroupLisnter.setDelLisnter(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAddManagementGroupLisnter.setAddManagementGroupLisnter(mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<ModifyManagementGroupEntity.OptionItemBean> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public void addData(List<ModifyManagementGroupEntity.OptionItemBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addDataItem(ModifyManagementGroupEntity.OptionItemBean bean) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // New options go to the top, at index 0, which shifts every existing row's position down
        // by one.
        mList.add(0, bean);
        notifyDataSetChanged();
    }

    class AddManagementGroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_del_classify)
        ImageButton btnDelClassify;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        AddManagementGroupHolder(View view) {
            super(view);
            // Sizing runs on itemView, which the superclass constructor has already set to view.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 条目点击与删除的回调接口
     */
    public interface AddManagementGroupLisnter {
        /**
         * The int argument receives the row position.
         */
        void setAddManagementGroupLisnter(ModifyManagementGroupEntity.OptionItemBean bean, int item_type);

        void setDelLisnter(int item_type);
    }
}
