/*
 * Shows goods categories in a RecyclerView, each row giving the category name with its goods
 * count, plus edit and delete buttons. The caller supplies rows through setData. Taps go back to
 * the ModuleClickListener with the row's entity and an action code, EDIT_CLASSIFY or DEL_CLASSIFY,
 * and the caller can then drop a row with removeData. Both data methods refresh the whole list.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;

/**
 * 商品分类适配器
 */

public class ShopOrderGoodsClassifyAdapter extends RecyclerView.Adapter<ShopOrderGoodsClassifyAdapter.ViewHolder> {

    private Context context;
    private ModuleClickListener clickListener;
    /**
     * Null until setData is called; until then getItemCount reports zero rows.
     */
    private List<ShopOrderClassifyEntity.DataBean> classifyList;
    /**删除分类*/
    public static final int DEL_CLASSIFY = 0x03;
    /**编辑分类*/
    public static final int EDIT_CLASSIFY = 0x04;

    public interface ModuleClickListener {
        /**
         * In the calls this adapter makes, action is either DEL_CLASSIFY or EDIT_CLASSIFY.
         */
        void onItemClick(ShopOrderClassifyEntity.DataBean classifyBean, int action);
    }

    public ShopOrderGoodsClassifyAdapter(Context context, ModuleClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * 设置分类数据 通知更新界面
     */
    public void setData(List<ShopOrderClassifyEntity.DataBean> classifyBeans) {
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next redraw.
        this.classifyList = classifyBeans;
        notifyDataSetChanged();
    }

    /**删除数据*/
    public void removeData(int position){
        this.classifyList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_classify, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 设置分类名称以及分类下的商品个数
        holder.goodsClassifyName.setText(classifyList.get(position).getCat_name() + "(共" + classifyList.get(position).getFood_num() + "个)");

        // 删除分类点击事件
        holder.btnDeleteClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was last bound to choose the entity
                // sent to the listener.
                clickListener.onItemClick(classifyList.get(position), DEL_CLASSIFY);
            }
        });

        // 编辑分类点击事件
        holder.btnEditClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(classifyList.get(position), EDIT_CLASSIFY);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classifyList == null ? 0 : classifyList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_classify_name)
        TextView goodsClassifyName;
        @BindView(R.id.btn_edit_classify)
        ImageView btnEditClassify;
        @BindView(R.id.btn_delete_classify)
        ImageView btnDeleteClassify;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
