/*
 * Lists return-money records in a RecyclerView, one row per record showing customer name, amount
 * and creation time. setData replaces the list and redraws all rows. onCreateViewHolder inflates a
 * row and keeps the parent's context, which the click handler set in onBindViewHolder later uses
 * to open a fan's detail screen. An unset list counts as empty.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansDetailsNewActivity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManReturnEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

public class KeManBackMoneyAdapter extends RecyclerView.Adapter<KeManBackMoneyAdapter.ViewHolder> {
    private List<KeManReturnEntity.ListBean> returnDetailList;
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here because the adapter has no constructor that takes one. The
        // name click set in onBindViewHolder depends on it being set before any row is bound.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_keman_back_money_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final KeManReturnEntity.ListBean returnDetail = returnDetailList.get(position);
        holder.tvDataTime.setText(DateUtils.getStrDate(returnDetail.getCreate_time(), "yyyy/MM/dd HH:mm"));
        holder.tvBackMoneySum.setText(returnDetail.getOrder_price());
        // An empty or null name falls back to a fixed placeholder label.
        if (TextUtils.isEmpty(returnDetail.getName())) {
            holder.tvCustomerName.setText("店粉");
        } else {
            holder.tvCustomerName.setText(returnDetail.getName());
        }
        // A new listener is set on each bind and captures this row's record, so a recycled view
        // opens the record it now shows.
        holder.tvCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopFansDetailsNewActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives the record's openid and an origin of 0.
                bundle.putString("openid", returnDetail.getOpenid());
                bundle.putInt("origin", 0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return returnDetailList == null ? 0 : returnDetailList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_back_money_sum)
        TextView tvBackMoneySum;
        @BindView(R.id.tv_data_time)
        TextView tvDataTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<KeManReturnEntity.ListBean> returnDetailList) {
        this.returnDetailList = returnDetailList;
        notifyDataSetChanged();
    }
}
