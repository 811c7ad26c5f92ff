/*
 * Shows an editable list of goods categories; each row has a name, a delete button and a divider.
 * The delete button removes its row in place, and a tap on the row passes its position to
 * ClaModuleListener. Callers get the category list through getClaList, which creates it if needed
 * and returns the live list they fill before notifying. Each bind also refreshes claNameList with
 * the non-empty names.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;

/**
 * 商品分类Adapter
 */

public class ShopOrderEditGoodsClassAdapter extends RecyclerView.Adapter<ShopOrderEditGoodsClassAdapter.ClassHolder> {
    private List<ShopOrderClassifyEntity.DataBean> classifyList;
    private Context context;
    private ClaModuleListener clickListener;
    private List<String> claNameList;

    public ShopOrderEditGoodsClassAdapter(Context context, ClaModuleListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    /**
     * Returns the adapter's own list, so callers add or edit categories through it and then notify
     * the adapter.
     */
    public List<ShopOrderClassifyEntity.DataBean> getClaList() {
        if (classifyList == null) {
            classifyList = new ArrayList<>();
        }
        return classifyList;
    }

    /**
     * This list is rebuilt from the whole category list as rows are bound, so it can be stale
     * until the next bind.
     */
    public List<String> getClaNameList() {
        if (claNameList == null) {
            claNameList = new ArrayList<>();
        }
        return claNameList;
    }

    @Override
    public ClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_classify_select, null, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassHolder holder, final int position) {
        // With a single category the delete button is hidden, so this button can never empty the
        // list.
        if (classifyList.size() == 1) {
            holder.btnDelClassify.setVisibility(View.GONE);
        } else {
            holder.btnDelClassify.setVisibility(View.VISIBLE);
        }
        // The last row has no divider below it.
        if (position == classifyList.size() - 1) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            holder.bottomView.setVisibility(View.VISIBLE);
        }
        holder.btnDelClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the position captured at bind time, then rebinds every row so
                // captured positions, dividers and delete buttons are refreshed; deleting one of
                // two rows leaves one row whose delete button is then hidden.
                classifyList.remove(position);
                notifyDataSetChanged();
            }
        });
        if (classifyList.get(position).getCat_name() != null) {
            holder.goodsClassifyName.setText(classifyList.get(position).getCat_name());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the index; the listener can look the bean up through getClaList.
                clickListener.onClaItemClick(position);
            }
        });
        if (claNameList == null) {
            claNameList = new ArrayList<>();
        }
        // Every bind rebuilds the name list from the whole category list, whatever order rows
        // bind in.
        claNameList.clear();
        for (ShopOrderClassifyEntity.DataBean bean : classifyList) {
            // Null entries and empty names are skipped, so claNameList can be shorter than
            // classifyList.
            if (bean != null && !TextUtils.isEmpty(bean.getCat_name())) {
                claNameList.add(bean.getCat_name());
            }
        }
    }

    @Override
    public int getItemCount() {
        return classifyList == null ? 0 : classifyList.size();
    }

    static class ClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_del_classify)
        ImageButton btnDelClassify;
        @BindView(R.id.goods_classify_name)
        TextView goodsClassifyName;
        @BindView(R.id.bottom_divider_view)
        View bottomView;

        public ClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClaModuleListener {
        void onClaItemClick(int position);
    }
}
