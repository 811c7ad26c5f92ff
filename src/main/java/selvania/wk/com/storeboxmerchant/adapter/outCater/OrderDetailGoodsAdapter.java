/*
 * Lists the goods of one order, each row showing a goods name and its count. setGoodsList replaces
 * the list and redraws every row. Each GoodsHolder gets its two text views from ButterKnife.bind,
 * which the generated binder in this package serves by assigning the holder's fields directly.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderInfoEntity;

public class OrderDetailGoodsAdapter extends RecyclerView.Adapter<OrderDetailGoodsAdapter.GoodsHolder> {

    private List<OrderInfoEntity.GoodsListBean> orderGoodsList;
    private Context context;

    public OrderDetailGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setGoodsList(List<OrderInfoEntity.GoodsListBean> goodsList) {
        this.orderGoodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_info_goods, null, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        holder.goodsName.setText(orderGoodsList.get(position).getGoods_name());
        // The view named goodsPrice shows the quantity, not a price: goods_num 3 is shown as "x3".
        holder.goodsPrice.setText("x" + orderGoodsList.get(position).getGoods_num());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no row is bound before setGoodsList supplies data.
        return orderGoodsList == null ? 0 : orderGoodsList.size();
    }

    /**
     * The holder is static, and its fields are package-private rather than private, so the binder
     * class in the same package can set them.
     */
    static class GoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_info_goods_name)
        TextView goodsName;
        @BindView(R.id.order_info_goods_price)
        TextView goodsPrice;

        public GoodsHolder(View itemView) {
            super(itemView);
            // Fills both @BindView fields; a missing view makes this throw rather than leave a
            // field null.
            ButterKnife.bind(this, itemView);
        }
    }

}
