/*
 * Shows goods that are on sale in a RecyclerView, one item_goods row per entry, grouped under
 * category headers. Callers fill the list returned by getGoodsList. onBindViewHolder then loads
 * the first picture and sets the name, the price, a struck-out original price for discounted
 * goods, the add date and the sales count. It also wires the take-off-sale button to the
 * ModuleClickListener given to the constructor. Each row is tagged FIRST_STICKY_VIEW,
 * HAS_STICKY_VIEW or NONE_STICKY_VIEW, according to whether its category differs from the row
 * above, so the header state can be read from the item view itself.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

/**
 * 销售中适配器
 */

public class GoodsInSaleAdapter extends RecyclerView.Adapter<GoodsInSaleAdapter.ViewHolder> {
    private Context context;

    /**
     * Stays null until getGoodsList is called, and getItemCount reports 0 while it is null.
     */
    private List<GoodsInSaleEntity.GoodsInfoBean> goodsList;

    //布局view
    public static final int FIRST_STICKY_VIEW = 1; //头部悬浮
    public static final int HAS_STICKY_VIEW = 2; //头部悬浮&&有商品
    public static final int NONE_STICKY_VIEW = 3; //有商品

    public GoodsInSaleAdapter(Context context, ModuleClickListener listener) {
        this.context = context;
        this.moduleClickListener = listener;
    }

    /**
     * Each call puts a new empty ArrayList in the field and returns it. The caller fills that
     * list, and the adapter reads the same list from then on, so any earlier contents are no
     * longer shown.
     */
    public List<GoodsInSaleEntity.GoodsInfoBean> getGoodsList() {
        goodsList = new ArrayList<>();
        return goodsList;
    }

    private ModuleClickListener moduleClickListener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type uses the same item_goods layout; the row kind is told apart by the tag
        // set in onBindViewHolder, not by viewType.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The position must be within goodsList; getItemCount keeps it there.
        final GoodsInSaleEntity.GoodsInfoBean goods = goodsList.get(position);
        if (goods.getArr_pic() != null && goods.getArr_pic().size() > 0) {
            Glide.with(context)
                    .load("http://merchant.example/" + goods.getArr_pic().get(0).getSmall())
                    .placeholder(R.mipmap.fang_default_icon)
                    .into(holder.goodsImage);
        } else {
            // Loading the default icon explicitly also replaces the picture a recycled holder may
            // still show from an earlier row.
            Glide.with(context).load(R.mipmap.fang_default_icon).into(holder.goodsImage);
        }
        holder.tvClassifyName.setText(goods.getClassName());

        holder.goodsName.setText(goods.getGoods_name());

        // Any value other than "0" counts as discounted, and the discount price then becomes the
        // large styled price.
        if (goods.getIs_discount().equals("0")) { //不是折扣商品
            // Visibility is set in both branches because holders are reused, and a row without a
            // discount must not keep the old price from a discounted row.
            holder.goodsPrePrice.setVisibility(View.GONE);

            holder.goodsPrice.setText(getMoneyStyleText(goods.getGoods_price()), TextView.BufferType.SPANNABLE);
        } else {
            holder.goodsPrice.setText(getMoneyStyleText(goods.getDiscount_price()), TextView.BufferType.SPANNABLE);
            holder.goodsPrePrice.setText("￥" + goods.getGoods_price());
            holder.goodsPrePrice.setVisibility(View.VISIBLE);
        }


        holder.goodsAddTime.setText(timeStringConvert(goods.getCreate_time()));

        holder.goodsSalesVolume.setText("销量：" + goods.getSell_nums());

        // A new listener is set on every bind so that a recycled holder reports the goods now at
        // this position, not the one it first showed.
        holder.btnNotSelling.setOnClickListener(new View.OnClickListener() { //商品下架按钮
            @Override
            public void onClick(View view) {
                moduleClickListener.onItemClick(goods);
            }
        });
        holder.goodsSalesVolume.setText("商品销量：" + goods.getSell_nums()); //商品销量


        // The first row has no spacer above it and always shows its category header.
        if (position == 0) {
            holder.topView.setVisibility(View.GONE);
            holder.classHeadLayout.setVisibility(View.VISIBLE);
            holder.itemView.setTag(FIRST_STICKY_VIEW); //数据显示最上面 要吸顶偏移
        } else {
            holder.topView.setVisibility(View.VISIBLE);
            // A header appears only where the category changes. For categories [A, A, B] the tags
            // become 1, 3, 2 and headers show on rows 0 and 2. TextUtils.equals treats two null
            // names as equal.
            if (!TextUtils.equals(goods.getClassName(), goodsList.get(position - 1).getClassName())) {
                holder.classHeadLayout.setVisibility(View.VISIBLE);
                holder.itemView.setTag(HAS_STICKY_VIEW);
            } else {
                holder.classHeadLayout.setVisibility(View.GONE);
                holder.itemView.setTag(NONE_STICKY_VIEW);
            }
        }
        //用来标记是否是要吸顶的view
        holder.itemView.setContentDescription(goods.getClassName());
    }

    private CharSequence timeStringConvert(String timeStamp) {
        // The creation time goes through DateUtils with the pattern "yyyy-MM-dd", and a fixed
        // label comes before the date.
        return "添加时间  " + DateUtils.getStrDate(timeStamp, "yyyy-MM-dd");
    }


    /**
     * 下架按钮点击回调
     */
    public interface ModuleClickListener {
        /**
         * Called with the row's goods when its take-off-sale button is tapped.
         */
        void onItemClick(GoodsInSaleEntity.GoodsInfoBean notSaleBean);
    }

    /**
     * 文字样式设置
     */
    private SpannableString getMoneyStyleText(String price) {
        // The currency sign is index 0 and the price fills the rest. For "12.5" the text is
        // "￥12.5", length 5: the 42px style covers 0 to 1 and the 70px style covers 1 to 5.
        SpannableString moneyStyleText = new SpannableString("￥" + price);
        moneyStyleText.setSpan(new TextAppearanceSpan(context, R.style.text_style_42px), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyStyleText.setSpan(new TextAppearanceSpan(context, R.style.text_style_70px), 1, price.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return moneyStyleText;
    }

    @Override
    public int getItemCount() {
        // A null list means nothing has been supplied yet, so the list shows no rows.
        return goodsList == null ? 0 : goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sticky_top_view)
        View topView; //顶部间隔，第一个条目隐藏
        @BindView(R.id.goods_classify_layout)
        LinearLayout classHeadLayout; //分类头部布局
        @BindView(R.id.tv_classify_name)
        TextView tvClassifyName;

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
            // The bind must run first, because the lines below use the bound fields.
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);

            // The on-sale row offers only the take-off-sale button, so the other three buttons are
            // hidden once per holder, and no bind makes them visible again.
            btnEditGoods.setVisibility(View.GONE);
            btnToSelling.setVisibility(View.GONE);
            btnDeleteGoods.setVisibility(View.GONE);
            //设置中横线
            goodsPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
