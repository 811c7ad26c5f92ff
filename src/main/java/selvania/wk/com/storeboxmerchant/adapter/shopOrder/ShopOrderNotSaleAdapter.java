/*
 * Lists goods that are not on sale, with buttons to edit, delete or put an item on sale. Pages
 * arrive through addData, which appends them to one growing list. Each row shows the name, the
 * time it was added, a price (the discount fee if it is non-zero, otherwise the original), the
 * first picture or a default icon, and the sales count. Every button click is passed to
 * ModuleClickListener with that row's goods and one of the four click-type codes.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.NotOnGoodsEntity;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;

public class ShopOrderNotSaleAdapter extends RecyclerView.Adapter<ShopOrderNotSaleAdapter.ViewHolder> {

    /**
     * Click-type codes passed to ModuleClickListener.onItemClick to tell apart which button was
     * pressed.
     */
    public static final int EDIT_GOODS_CLICK = 0;
    public static final int DELETE_GOODS_CLICK = 1;
    public static final int NOT_SALE_CLICK = 2;
    public static final int TO_SALE_CLICK = 3;

    private Context context;
    private ModuleClickListener mClickListener;
    private List<NotOnGoodsEntity.ListBean> goodsList;

    public interface ModuleClickListener {
        void onItemClick(NotOnGoodsEntity.ListBean goods, int clickType);
    }

    public ShopOrderNotSaleAdapter(ModuleClickListener mClickListener, Context context) {
        this.mClickListener = mClickListener;
        this.context = context;
    }

    /**
     * Appends rather than replaces, creating the list on first use. Entries are never
     * deduplicated, so adding the same page twice shows it twice.
     */
    public void addData(List<NotOnGoodsEntity.ListBean> list) {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        goodsList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params without attaching the view,
        // which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotOnGoodsEntity.ListBean goods = goodsList.get(position);

        holder.goodsName.setText(goods.getFood_name());
        holder.goodsAddTime.setText(String.format("添加时间  %s", goods.getTime()));

        // A zero discount fee hides the struck-through old price. Otherwise, for example discount
        // "8" with origin "10", the main price is "￥8" and the struck price is "￥10".
        if (StringUtil.str2Float(goods.getDiscount_fee()) == 0.0f) {
            holder.goodsPrePrice.setVisibility(View.GONE);
            holder.goodsPrice.setText(getMoneyStyleText(goods.getOrigin_price()), TextView.BufferType.SPANNABLE);
        } else {
            holder.goodsPrice.setText(getMoneyStyleText(goods.getDiscount_fee()), TextView.BufferType.SPANNABLE);
            holder.goodsPrePrice.setText(String.format("￥%s", goods.getOrigin_price()));
            holder.goodsPrePrice.setVisibility(View.VISIBLE);
        }

        // The first picture's small image is shown, with the default icon as a placeholder while
        // it loads. With no pictures, the icon is loaded directly so a recycled row does not keep
        // its previous image.
        if (goods.getFood_pic() != null && goods.getFood_pic().size() > 0) {
            Glide.with(context).load("http://media.example/" + goods.getFood_pic().get(0).getSmall()).placeholder(R.mipmap.fang_default_icon).into(holder.goodsImage);
        } else {
            Glide.with(context).load(R.mipmap.fang_default_icon).into(holder.goodsImage);
        }

        // Visibility and listeners are reset on every bind because holders are reused across rows.
        setBtnVisibility(holder);
        setBtnListener(holder, goods);

        int sale = goods.getSell_num();
        // sell_num is an int, which matches the %d conversion.
        holder.goodsSalesVolume.setText(String.format("商品销量：%d", sale));
    }

    /**
     * Same layout as the sort adapter's price text, but with larger styles. For "9.90" the sign
     * spans index 0 to 1 and the amount spans 1 to 5.
     */
    private SpannableString getMoneyStyleText(String price) {
        SpannableString spanString = new SpannableString("￥" + price);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.text_style_42px), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.text_style_70px), 1, price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * In this list the not-selling button is always hidden and the other three are always shown.
     */
    private void setBtnVisibility(ViewHolder holder) {
        holder.btnNotSelling.setVisibility(View.GONE);
        holder.btnEditGoods.setVisibility(View.VISIBLE);
        holder.btnToSelling.setVisibility(View.VISIBLE);
        holder.btnDeleteGoods.setVisibility(View.VISIBLE);
    }

    /**
     * goods is final so the anonymous listeners can capture the goods of the row being bound.
     */
    private void setBtnListener(ViewHolder holder, final NotOnGoodsEntity.ListBean goods) {

        holder.btnNotSelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(goods, NOT_SALE_CLICK);
            }
        });

        holder.btnEditGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(goods, EDIT_GOODS_CLICK);
            }
        });

        holder.btnToSelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(goods, TO_SALE_CLICK);
            }
        });

        holder.btnDeleteGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(goods, DELETE_GOODS_CLICK);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until the first addData call creates the list.
        return null == goodsList ? 0 : goodsList.size();
    }

    /**
     * Its fields must not be private, because the generated binder assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_image)
        ImageView goodsImage;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_sales_volume)
        TextView goodsSalesVolume;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.goods_add_time)
        TextView goodsAddTime;

        @BindView(R.id.btn_edit_goods)
        TextView btnEditGoods;
        @BindView(R.id.btn_to_selling)
        TextView btnToSelling;
        @BindView(R.id.btn_delete_goods)
        TextView btnDeleteGoods;
        @BindView(R.id.btn_not_selling)
        TextView btnNotSelling;
        @BindView(R.id.goods_classify_layout)
        LinearLayout classifyLayout;
        @BindView(R.id.goods_pre_price)
        TextView goodsPrePrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
            // The classification area is never shown in this list.
            classifyLayout.setVisibility(View.GONE); 
            // Sets strike-through together with anti-aliasing, since setFlags replaces every flag.
            goodsPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

}
