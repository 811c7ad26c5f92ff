/*
 * Lists on-sale goods in a RecyclerView, grouping consecutive rows by category name under a
 * header. The caller gets a fresh list from getGoodsList, fills it, and refreshes the adapter.
 * onBindViewHolder fills each row with its image, name, prices, sales count, add time and sold-out
 * state. It also tags the item view with FIRST_STICKY_VIEW, HAS_STICKY_VIEW or NONE_STICKY_VIEW
 * and sets the category name as its content description. The take-off-sale and mark-sold-out
 * buttons report to the ModuleClickListener with action 0 and 1.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;

/**
 * 已上架商品列表适配器
 */

public class ShopOrderGoodsInSaleAdapter extends RecyclerView.Adapter<ShopOrderGoodsInSaleAdapter.ViewHolder> {

    /**
     * Tag values stored on each item view: the first row, a row starting a new category, and a row
     * continuing the previous row's category.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private Context context;
    private List<OnLineGoodsEntity.ListBean.SublistBean> goodsList;
    private ModuleClickListener moduleClickListener;

    public ShopOrderGoodsInSaleAdapter(Context context, ModuleClickListener moduleClickListener) {
        this.context = context;
        this.moduleClickListener = moduleClickListener;
    }

    public interface ModuleClickListener {
        /**
         * Row buttons send action 0 to take the goods off sale and 1 to mark it sold out.
         */
        void onItemClick(OnLineGoodsEntity.ListBean.SublistBean goodsBean, int action);
    }

    /**
     * 重新创建商品列表并返回
     */
    public List<OnLineGoodsEntity.ListBean.SublistBean> getGoodsList() {
        // Replaces the list on every call, so only the list from the latest call feeds the
        // adapter.
        goodsList = new ArrayList<>();
        return goodsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OnLineGoodsEntity.ListBean.SublistBean goods = goodsList.get(position);
        // Only the first picture's small version is shown; with no pictures the default icon is
        // loaded, which also replaces any image left on a recycled holder.
        if (goods.getFood_pic()!=null&&goods.getFood_pic().size()>0){
            Glide.with(context).load("http://admin.shop.example/"+goods.getFood_pic().get(0).getSmall()).placeholder(R.mipmap.fang_default_icon).into(holder.goodsImage);
        }else {
            Glide.with(context).load(R.mipmap.fang_default_icon).into(holder.goodsImage);
        }
        holder.tvClassifyName.setText(goods.getClassName());
        holder.goodsName.setText(goods.getFood_name());

        // 判断现价是否为0 为0则不显示
        if (StringUtil.str2Float(goods.getDiscount_fee()) == 0.0f) {
            holder.goodsPrePrice.setVisibility(View.GONE);
            holder.goodsPrice.setText(getMoneyStyleText(goods.getOrigin_price()), TextView.BufferType.SPANNABLE);
        } else {// 不为0 显示原价和现价
            holder.goodsPrice.setText(getMoneyStyleText(goods.getDiscount_fee()), TextView.BufferType.SPANNABLE);
            holder.goodsPrePrice.setText(String.format("￥%s",goods.getOrigin_price()));
            holder.goodsPrePrice.setVisibility(View.VISIBLE);
        }
        holder.goodsAddTime.setText(String.format("添加时间  %s",goods.getTime()));

        // 下架点击事件
        holder.btnNotSelling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moduleClickListener.onItemClick(goods, 0);
            }
        });

        // 设置沽清点击事件
        holder.btnSetSoldOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moduleClickListener.onItemClick(goods, 1);
            }
        });

        // 沽清字样是否展示
        if ("1".equals(goods.getIs_sold_out())) {
            holder.foodsIsSoldOut.setVisibility(View.VISIBLE);
            holder.btnSetSoldOut.setVisibility(View.GONE);
        } else { // 不是沽清状态
            holder.foodsIsSoldOut.setVisibility(View.GONE);
            holder.btnSetSoldOut.setVisibility(View.VISIBLE);
        }

        holder.goodsSalesVolume.setText(String.format("商品销量：%d",goods.getSell_num()));

        // Row 0 always shows its header without the top view. Later rows show the top view and
        // show a header only when their category differs from the previous row. Example:
        // categories A, A, B give tags 1, 3, 2.
        if (position == 0) {
            holder.topView.setVisibility(View.GONE);
            holder.classHeadLayout.setVisibility(View.VISIBLE);
            holder.itemView.setTag(FIRST_STICKY_VIEW);
        } else {
            holder.topView.setVisibility(View.VISIBLE);
            // TextUtils.equals treats two null names as equal, so consecutive rows without a
            // category stay in one group.
            if (!TextUtils.equals(goods.getClassName(), goodsList.get(position - 1).getClassName())) {
                holder.classHeadLayout.setVisibility(View.VISIBLE);
                holder.itemView.setTag(HAS_STICKY_VIEW);
            } else {
                holder.classHeadLayout.setVisibility(View.GONE);
                holder.itemView.setTag(NONE_STICKY_VIEW);
            }
        }
        // Puts the category name on the item view next to the tag, so both can be read from the
        // view alone.
        holder.itemView.setContentDescription(goods.getClassName());

    }

    /**
     * 转换为特定样式的TextView
     */
    private SpannableString getMoneyStyleText(String priceStr) {
        // The currency sign gets the 42px style and the digits the 70px style; for example, "12.5"
        // becomes "￥12.5", with span 0–1 small and 1–5 large.
        priceStr = "￥" + priceStr;
        SpannableString spannableString = new SpannableString(priceStr);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.text_style_42px), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.text_style_70px), 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sticky_top_view)
        View topView;
        @BindView(R.id.goods_classify_layout)
        LinearLayout classHeadLayout;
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
        @BindView(R.id.foods_is_sold_out)
        TextView foodsIsSoldOut;
        @BindView(R.id.btn_set_sold_out)
        TextView btnSetSoldOut;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            // 在已上架，隐藏编辑商品，去出售，删除商品按钮
            btnEditGoods.setVisibility(View.GONE);
            btnToSelling.setVisibility(View.GONE);
            btnDeleteGoods.setVisibility(View.GONE);
            // 为原价TextView设置中划线
            goodsPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

}
