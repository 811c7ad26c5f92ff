/*
 * Shows goods in a RecyclerView so the user can reorder them by dragging. setGoodsList supplies
 * the list; until then the adapter reports zero rows. Each row shows the name, a price (the
 * discount fee if it is non-zero, otherwise the original price) and the first picture. A long
 * press hands the holder to the drag listener. onItemMove then swaps entries in that same list
 * object, so the caller sees the new order.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperAdapter;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.ItemTouchHelperViewHolder;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.OnStartDragListener;

public class ShopOrderGoodsSortAdapter extends RecyclerView.Adapter<ShopOrderGoodsSortAdapter.GoodsHolder>
        implements ItemTouchHelperAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so the swaps in onItemMove also reorder the caller's list.
     */
    private List<OnLineGoodsEntity.ListBean.SublistBean> goodsList;
    /**
     * Given the pressed holder on a long click so that dragging of that row can begin.
     */
    private OnStartDragListener onDragListener;

    class GoodsHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ImageView sortGoodsImage;
        TextView sortGoodsPrice;
        TextView sortGoodsName;
        TextView sortGoodsPrePrice;
        ImageView sortBtn;

        public GoodsHolder(View view) {
            super(view);
            sortGoodsImage = (ImageView) view.findViewById(R.id.sort_goods_image);
            sortGoodsPrice = (TextView) view.findViewById(R.id.sort_goods_price);
            sortGoodsName = (TextView) view.findViewById(R.id.sort_goods_name);
            sortGoodsPrePrice = (TextView) view.findViewById(R.id.sort_goods_pre_price);
            sortBtn = (ImageView) view.findViewById(R.id.sort_btn);
            // setFlags replaces every paint flag, so anti-aliasing must be set again alongside the
            // strike-through used for the old price.
            sortGoodsPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        @Override
        public void onItemSelected() {
            // Light gray marks the row while it is selected; onItemClear resets it to white.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Replaces the whole list and redraws every row, because any row may have changed.
     */
    public void setGoodsList(List<OnLineGoodsEntity.ListBean.SublistBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public ShopOrderGoodsSortAdapter(OnStartDragListener onDragListener, Context context) {
        this.onDragListener = onDragListener;
        this.context = context;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_goods, null, false);
        return new GoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsHolder holder, int position) {

        holder.sortGoodsName.setText(goodsList.get(position).getFood_name());

        // A zero discount means only the original price shows. Otherwise the discount fee is the
        // main price and the original is struck through. For example, discount "12.5" and origin
        // "15" show "￥12.5" and a struck "￥15".
        if (StringUtil.str2Float(goodsList.get(position).getDiscount_fee()) == 0.0f) {
            holder.sortGoodsPrice.setText(getMoneyStyleText(goodsList.get(position).getOrigin_price()), TextView.BufferType.SPANNABLE);
            holder.sortGoodsPrePrice.setVisibility(View.GONE);
        } else {
            holder.sortGoodsPrice.setText(getMoneyStyleText(goodsList.get(position).getDiscount_fee()), TextView.BufferType.SPANNABLE);
            holder.sortGoodsPrePrice.setText("￥" + goodsList.get(position).getOrigin_price());
            holder.sortGoodsPrePrice.setVisibility(View.VISIBLE);
        }

        // The listener is reattached on every bind so it captures this holder. Returning false
        // reports the long click as not consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onDragListener.onStartDrag(holder);
                return false;
            }
        });

        // The image is only loaded when at least one picture exists; otherwise the recycled holder
        // is cleared, its pending load cancelled too, so it shows no image.
        if (goodsList.get(position).getFood_pic() != null && goodsList.get(position).getFood_pic().size() > 0) {
            Glide.with(context).load("http://media.example/"+goodsList.get(position).getFood_pic().get(0).getSmall()).into(holder.sortGoodsImage);
        } else {
            Glide.clear(holder.sortGoodsImage);
        }
    }

    /**
     * Prefixes the currency sign and styles it separately from the amount. For "9.90" the text is
     * "￥9.90", the sign spans index 0 to 1 and the digits span 1 to 5, which is price.length() +
     * 1.
     */
    private SpannableString getMoneyStyleText(String price) {
        SpannableString spanString = new SpannableString("￥"+price);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.text_style_36px), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.text_style_50px), 1, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    public int getItemCount() {
        // A null list, before setGoodsList is called, shows as an empty list.
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Swaps the two entries and animates the move. Returning true accepts it, so the data order
     * always matches what is on screen.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(goodsList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {}
}
