/*
 * Lists VIP service items, each with its name, content, price per unit and a quantity the user
 * changes with minus and plus buttons. Data arrives through addData, which appends to the
 * adapter's own list and redraws every row. Each button updates the shown amount and the bean's
 * num to the same value, then tells the ItemClickListener given to the constructor.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowVipServiceEntity;

public class ShowVipServiceAdapter extends RecyclerView.Adapter<ShowVipServiceAdapter.ViewHolder> {

    /**
     * Null until addData or getmList first runs; getItemCount reports 0 until then.
     */
    private List<ShowVipServiceEntity.ResultBean> mList;
    /**
     * Receives every quantity change; clicks call it without a null check, so it must be non-null.
     */
    private ItemClickListener itemClickListener;
    private Context mContext;

    public ShowVipServiceAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_show_vip_service_item, parent, false);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // 最后一项不显示分隔线
        if (position == mList.size() - 1) {
            holder.tvEndLine.setVisibility(View.GONE);
        } else {
            holder.tvEndLine.setVisibility(View.VISIBLE);
        }
        holder.tvServiceItem.setText(mList.get(position).getService_item());
        holder.tvServiceContentItem.setText(mList.get(position).getService_content());
        // Price text is the market price, a slash, then the unit; for example price 100 with unit
        // "item" shows "100/item".
        holder.tvMarketPriceItem.setText(mList.get(position).getMarket_price() + "/" + mList.get(position).getService_unit());
        holder.tvAmountItem.setText(String.valueOf(mList.get(position).getNum()));

        holder.ivJianItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing while the shown amount is "0", so the quantity never goes
                // below zero: 2 becomes 1, then 0, then stays 0.
                if (!"0".equals(holder.tvAmountItem.getText().toString().trim())) {
                    // The current number is read back from the TextView, not from the bean;
                    // Integer.valueOf throws if the text is not a plain integer.
                    int number = Integer.valueOf(holder.tvAmountItem.getText().toString());
                    holder.tvAmountItem.setText(String.valueOf(number - 1));
                    // The bean is updated before the listener runs, so the listener already sees
                    // the new num.
                    mList.get(position).setNum(number - 1);
                    itemClickListener.onJianItemClick(position, mList.get(position));
                }
            }
        });
        holder.ivJiaItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound; each tap adds one to the number read from the view.
                int number = Integer.valueOf(holder.tvAmountItem.getText().toString());
                holder.tvAmountItem.setText(String.valueOf(number + 1));
                mList.get(position).setNum(number + 1);
                itemClickListener.onAddItemClick(position, mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Creates the list on first use so callers never get null; changes made through it appear only
     * after the caller notifies the adapter.
     */
    public List<ShowVipServiceEntity.ResultBean> getmList() {
        if (null == mList) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * Appends rather than replaces, so passing the same items twice shows them twice;
     * notifyDataSetChanged then redraws every row.
     */
    public void addData(List<ShowVipServiceEntity.ResultBean> mList) {
        if (null == this.mList) {
            this.mList = new ArrayList<>();
        }
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Its fields are filled by the generated ViewBinder when ButterKnife.bind runs in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service_item)
        TextView tvServiceItem;
        @BindView(R.id.tv_service_content_item)
        TextView tvServiceContentItem;
        @BindView(R.id.tv_market_price_item)
        TextView tvMarketPriceItem;
        @BindView(R.id.iv_jian_item)
        ImageView ivJianItem;
        @BindView(R.id.tv_amount_item)
        TextView tvAmountItem;
        @BindView(R.id.iv_jia_item)
        ImageView ivJiaItem;
        @BindView(R.id.tv_end_line)
        TextView tvEndLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // AutoUtils sizing runs after binding, once the fields hold their views.
            AutoUtils.auto(view);
        }
    }

    /**
     * Called after the shown amount and the bean's num have changed, with the row position and the
     * updated bean.
     */
    public interface ItemClickListener {
        void onJianItemClick(int position, ShowVipServiceEntity.ResultBean mList);

        void onAddItemClick(int position, ShowVipServiceEntity.ResultBean mList);
    }
}
