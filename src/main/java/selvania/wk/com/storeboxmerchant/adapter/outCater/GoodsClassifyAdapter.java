/*
 * Lists goods categories, each with its goods count and with edit and delete icons. addData
 * appends entries, and removeData drops one by position. Icon taps leave the list unchanged.
 * Instead they pass the tapped entry together with DEL_CLASSIFY or EDIT_CLASSIFY to
 * ModuleClickListener.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyEntity;

public class GoodsClassifyAdapter extends RecyclerView.Adapter<GoodsClassifyAdapter.ViewHolder> {

    /**
     * Action codes sent as the second argument of ModuleClickListener.onItemClick, telling a
     * delete tap apart from an edit tap.
     */
    public static final int DEL_CLASSIFY = 3;
    public static final int EDIT_CLASSIFY = 4;

    private Context context;
    private List<GoodsClassifyEntity.ListBean> classifyList;
    private ModuleClickListener clickListener;

    public GoodsClassifyAdapter(Context context, ModuleClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * 追加分类数据
     *
     * @param list 分类数据
     */
    public void addData(final List<GoodsClassifyEntity.ListBean> list) {
        // Appends: calling twice with the same data shows it twice.
        if (classifyList == null) {
            classifyList = new ArrayList<>();
        }
        classifyList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 删除分类后的数据更新
     * @param position 删除节点
     */
    public void removeData(int position) {
        // Requires addData to have run first, since the list starts as null, and needs an index in
        // range, or remove throws IndexOutOfBoundsException.
        classifyList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_classify, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Shows the name followed by the count, so a category named Fruit with 12 goods reads
        // Fruit(共12个).
        holder.goodsClassifyName.setText(classifyList.get(position).getName() + "(共" + classifyList.get(position).getGoods_nums() + "个)");

        // 删除
        holder.btnDeleteClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up at tap time using the position captured when the row was
                // bound.
                clickListener.onItemClick(classifyList.get(position), DEL_CLASSIFY);
            }
        });

        // 修改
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

    public interface ModuleClickListener {

        /**
         * type is DEL_CLASSIFY or EDIT_CLASSIFY.
         */
        void onItemClick(GoodsClassifyEntity.ListBean item, int type);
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
            // 布局自适应
            AutoUtils.autoSize(itemView);
        }
    }
}
