/*
 * Shows a shop's goods in a RecyclerView whose rows can be dragged into a new order, keeping the
 * list it was given in that order. setGoodsList supplies the one list that binding, counting and
 * moving all read. onBindViewHolder fills in the name, price and first picture, and adds a touch
 * listener that asks the OnStartDragListener to start a drag on finger down. The drag helper then
 * calls onItemMove, which swaps entries in that same list. It also calls onItemSelected and
 * onItemClear on the holder to shade the row while it is held.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperAdapter;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperViewHolder;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.OnStartDragListener;

public class GoodsSortAdapter extends RecyclerView.Adapter<GoodsSortAdapter.GoodsHolder>
        implements ItemTouchHelperAdapter {

    private Context context;
    /**
     * Held by reference, so onItemMove reorders the caller's own list, and the caller reads the
     * new order from the list it passed in.
     */
    private List<GoodsInSaleEntity.GoodsInfoBean> goodsList;
    private OnStartDragListener onDragListener;

    public GoodsSortAdapter(OnStartDragListener onStartDragListener, Context context) {
        this.onDragListener = onStartDragListener;
        this.context = context;
    }

    public void setGoodsList(List<GoodsInSaleEntity.GoodsInfoBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the inflater drops the row's XML layout parameters, so the row gets
        // the layout manager's defaults instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_goods, null, false);
        GoodsHolder holder = new GoodsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {

        holder.sortGoodsName.setText(goodsList.get(position).getGoods_name());
        // Any value other than "0" counts as discounted: the discount price is shown large and the
        // original goods price is shown small beside it.
        if (goodsList.get(position).getIs_discount().equals("0")) {
            holder.sortGoodsPrice.setText(getMoneyStyleText(goodsList.get(position).getGoods_price())
                    , TextView.BufferType.SPANNABLE);
            // Visibility is set in both branches because holders are reused; without this, a row
            // that showed a discounted item would keep its old price.
            holder.sortGoodsPrePrice.setVisibility(View.GONE);
        } else {
            holder.sortGoodsPrice.setText(getMoneyStyleText(goodsList.get(position).getDiscount_price())
                    , TextView.BufferType.SPANNABLE);
            holder.sortGoodsPrePrice.setText("￥" + goodsList.get(position).getGoods_price());
            holder.sortGoodsPrePrice.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on each bind. A press anywhere on the row, not only
        // on sortBtn, starts the drag. Returning false leaves the event unconsumed for other
        // handlers.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    onDragListener.onStartDrag(holder);
                }
                return false;
            }
        });
        // Only the first picture is loaded; with no pictures the image view is cleared, so a
        // recycled row does not keep the previous item's image.
        if (goodsList.get(position).getArr_pic() != null && goodsList.get(position).getArr_pic().size() > 0) {
            Glide.with(context).load("http://images.shop.example/"
                    + goodsList.get(position).getArr_pic().get(0).getSmall()).into(holder.sortGoodsImage);
        } else {
            Glide.with(context).load((String) null).into(holder.sortGoodsImage);
        }
    }

    /**
     * Builds "￥" plus the price and styles the sign and the digits differently. For example,
     * "12.50" becomes "￥12.50": span 0..1 uses the 36px style and span 1..6 (price length 5 + 1)
     * uses the 50px style.
     */
    private SpannableString getMoneyStyleText(String price) {
        SpannableString spannableString = new SpannableString("￥" + price);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.text_style_36px)
                , 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.text_style_50px)
                , 1, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries, then reports a move so RecyclerView animates the row without
        // rebinding. For example, a move from 2 to 3 exchanges items 2 and 3. Returning true
        // accepts the move.
        Collections.swap(goodsList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * The strike-through flag is set once here; because holders are reused, every later bind finds
     * the previous-price text already struck through. setFlags replaces the paint's other flags
     * with just these two.
     */
    class GoodsHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        ImageView sortGoodsImage;
        TextView sortGoodsPrice;
        TextView sortGoodsName;
        TextView sortGoodsPrePrice;
        ImageView sortBtn;

        public GoodsHolder(View itemView) {
            super(itemView);
            sortGoodsImage = (ImageView) itemView.findViewById(R.id.sort_goods_image);
            sortGoodsPrice = (TextView) itemView.findViewById(R.id.sort_goods_price);
            sortGoodsName = (TextView) itemView.findViewById(R.id.sort_goods_name);
            sortGoodsPrePrice = (TextView) itemView.findViewById(R.id.sort_goods_pre_price);
            sortBtn = (ImageView) itemView.findViewById(R.id.sort_btn);
            sortGoodsPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        /**
         * The row turns light grey while dragged and back to white on release.
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

}
