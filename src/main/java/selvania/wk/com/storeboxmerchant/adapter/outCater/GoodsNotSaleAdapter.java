/*
 * Lists goods that are not on sale in a RecyclerView, using the same item_goods row as the on-sale
 * list but with the category header and sales count hidden. Pages of data arrive through addData,
 * which appends and redraws. onBindViewHolder fills name, add date, price and picture, then shows
 * the edit, put-on-sale and delete buttons. It routes every button tap to the ModuleClickListener
 * with the goods and one of the *_CLICK flags, so a single callback tells the action apart by that
 * flag.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

/**
 * 不在销售中适配器
 */

public class GoodsNotSaleAdapter extends RecyclerView.Adapter<GoodsNotSaleAdapter.ViewHolder> {
    /**
     * Created on the first addData call, and stays null before that.
     */
    private List<NotSaleGoodsEntity.ListBean> goodsList;//商品数据
    private ModuleClickListener mClickListener;

    private Context context;

    public GoodsNotSaleAdapter(ModuleClickListener listener, Context context) {
        this.mClickListener = listener;
        this.context = context;
    }

    /**
     * Flag values passed as the second argument of onItemClick, one per row button.
     */
    public static final int EDIT_GOODS_CLICK = 0; //修改商品
    public static final int DELETE_GOODS_CLICK = 1; //删除商品
    public static final int NOT_SALE_CLICK = 2; //下架商品
    public static final int TO_SALE_CLICK = 3; //上架商品

    /**
     * 添加数据
     */
    public void addData(List<NotSaleGoodsEntity.ListBean> dataList) {
        // Only the first call creates the list; later calls keep appending to it.
        if (goodsList == null) { //刚加载过来的时候 数据为空
            goodsList = new ArrayList<>();
        }
        // dataList must not be null, since ArrayList.addAll rejects null. Appending keeps earlier
        // pages, and notifyDataSetChanged redraws every row.
        goodsList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NotSaleGoodsEntity.ListBean goods = goodsList.get(position);

        holder.goodsName.setText(goods.getGoods_name());

        holder.goodsAddTime.setText(timeStringConvert(goods.getCreate_time()));

        // Any value other than "0" counts as discounted. Both branches set the visibility of the
        // old price because holders are reused across rows.
        if (goods.getIs_discount().equals("0")) { //不是折扣商品
            holder.goodsPrePrice.setVisibility(View.GONE);

            holder.goodsPrice.setText(getMoneyStyleText(goods.getGoods_price()), TextView.BufferType.SPANNABLE);
        } else {
            holder.goodsPrice.setText(getMoneyStyleText(goods.getDiscount_price()), TextView.BufferType.SPANNABLE);
            holder.goodsPrePrice.setText("￥" + goods.getGoods_price());
            holder.goodsPrePrice.setVisibility(View.VISIBLE);
        }
        if (goods.getArr_pic() != null && goods.getArr_pic().size() > 0) {
            Glide.with(context)
                    .load("http://merchant.example/" + goods.getArr_pic().get(0).getSmall())
                    .placeholder(R.mipmap.fang_default_icon)
                    .into(holder.goodsImage);
        } else {
            // Loading the default icon explicitly replaces any picture left in a recycled holder.
            Glide.with(context).load(R.mipmap.fang_default_icon)
                    .into(holder.goodsImage);
        }

        // Visibility must be set on every bind, because a holder may come from any earlier row.
        setBtnVisibility(holder);
        // The listeners are set again on every bind, so each one holds the goods now at this
        // position.
        setBtnListener(holder, goods);

        // Off-sale rows never show a sales count.
        holder.goodsSalesVolume.setVisibility(View.GONE);
    }

    private CharSequence timeStringConvert(String timeStamp) {
        // Uses the same "yyyy-MM-dd" date format and label as the on-sale list.
        return "添加时间  " + DateUtils.getStrDate(timeStamp, "yyyy-MM-dd");


    }


    /**
     * 文字样式设置
     */
    private SpannableString getMoneyStyleText(String price) {
        SpannableString moneyStyleText = new SpannableString("￥" + price);
        moneyStyleText.setSpan(new TextAppearanceSpan(context, R.style.text_style_42px), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The price span runs from index 1 to price.length() + 1, which is the end of "￥" + price.
        // For "8" the text is "￥8", with the 42px style on 0 to 1 and the 70px style on 1 to 2.
        moneyStyleText.setSpan(new TextAppearanceSpan(context, R.style.text_style_70px), 1, price.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return moneyStyleText;
    }

    /**
     * 设置按钮显示与隐藏
     */
    private void setBtnVisibility(ViewHolder holder) {
        // The take-off-sale button is hidden, and the other three buttons are shown for off-sale
        // goods.
        holder.btnNotSelling.setVisibility(View.GONE);
        holder.btnEditGoods.setVisibility(View.VISIBLE);
        holder.btnToSelling.setVisibility(View.VISIBLE);
        holder.btnDeleteGoods.setVisibility(View.VISIBLE);
    }

    /**
     * 设置按钮监听
     */
    private void setBtnListener(final ViewHolder holder, final NotSaleGoodsEntity.ListBean goods) {
        // Only hidden buttons get this listener, since setBtnVisibility runs first.
        holder.btnNotSelling.setOnClickListener(new View.OnClickListener() { //下架商品
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(goods, NOT_SALE_CLICK);
            }
        });

        holder.btnEditGoods.setOnClickListener(new View.OnClickListener() { //修改商品
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(goods, EDIT_GOODS_CLICK);
            }
        });

        holder.btnToSelling.setOnClickListener(new View.OnClickListener() { //上架商品
            @Override
            public void onClick(View view) {
                mClickListener.onItemClick(goods, TO_SALE_CLICK);
            }
        });

        holder.btnDeleteGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //删除商品
                mClickListener.onItemClick(goods, DELETE_GOODS_CLICK);
            }
        });
    }

    public interface ModuleClickListener {
        /**
         * flag is one of EDIT_GOODS_CLICK, DELETE_GOODS_CLICK, NOT_SALE_CLICK or TO_SALE_CLICK.
         */
        void onItemClick(NotSaleGoodsEntity.ListBean notSaleBean, int flag);
    }

    @Override
    public int getItemCount() {
        // Stays at 0 until the first addData call.
        return goodsList == null ? 0 : goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_classify_layout)
        LinearLayout classifyLayout;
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
        @BindView(R.id.goods_pre_price)
        TextView goodsPrePrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);

            // The header is hidden once per holder, and no bind shows it again.
            classifyLayout.setVisibility(View.GONE);
            //设置中横线
            goodsPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
