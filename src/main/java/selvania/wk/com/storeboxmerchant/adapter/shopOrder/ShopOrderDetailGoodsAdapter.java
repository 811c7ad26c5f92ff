/*
 * Shows the goods in one order's details as rows of name and quantity. setGoodsList replaces the
 * whole list and redraws; until it is called the adapter reports no rows.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderDetailEntity;

/**
 * 订单详情商品Adapter
 */

public class ShopOrderDetailGoodsAdapter extends RecyclerView.Adapter<ShopOrderDetailGoodsAdapter.GoodsHolder> {
    private Context context;
    private List<ShopOrderDetailEntity.FoodListBean> orderGoodsList;

    public ShopOrderDetailGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setGoodsList(List<ShopOrderDetailEntity.FoodListBean> orderGoodsList) {
        // Keeps the caller's list object itself, so changes the caller makes to it appear at the
        // next redraw.
        this.orderGoodsList = orderGoodsList;
        notifyDataSetChanged();
    }

    @Override
    public ShopOrderDetailGoodsAdapter.GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info_goods, null, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        holder.goodsName.setText(orderGoodsList.get(position).getFood_name());
        // Despite the field name, this shows the quantity; a food_num of "3" is shown as "x3".
        holder.goodsPrice.setText(String.format("x%s", orderGoodsList.get(position).getFood_num()));
    }

    @Override
    public int getItemCount() {
        return orderGoodsList == null ? 0 : orderGoodsList.size();
    }

    /**
     * Static holder whose views are filled in by ButterKnife from the id annotations.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_info_goods_name)
        TextView goodsName;
        @BindView(R.id.order_info_goods_price)
        TextView goodsPrice;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
