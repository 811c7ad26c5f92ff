/*
 * Lists the categories chosen for a goods item; each row shows a name and, when more than one
 * category is listed, a delete button. The rows come from the list returned by getClaList, and
 * entries added there appear once the adapter is notified. A row tap passes its bound position to
 * ClaModuleListener. While binding, the adapter also rebuilds claNameList from the non-empty
 * names, and getClaNameList exposes that list.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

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
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;

public class EditGoodsClassAdapter extends RecyclerView.Adapter<EditGoodsClassAdapter.ClassHolder> {
    private Context context;
    /**
     * Created lazily by getClaList; while it is null, getItemCount reports no rows and nothing is
     * bound.
     */
    private List<NotSaleGoodsEntity.ListBean.ArrCatIdsBean> classifyList;
    private ClaModuleListener clickListener;
    private List<String> claNameList;

    public EditGoodsClassAdapter(Context context, ClaModuleListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public List<NotSaleGoodsEntity.ListBean.ArrCatIdsBean> getClaList() {
        if (classifyList == null) {
            classifyList = new ArrayList<>();
        }
        return classifyList;
    }

    /**
     * The names are collected during binding, so this list is only filled once a row has been
     * bound.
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
        // With a single category the delete button is hidden, so the last entry cannot be removed
        // from its row. With two or more categories, every row shows the button.
        if (classifyList.size() == 1) {
            holder.btnDelClassify.setVisibility(View.GONE);
        } else {
            holder.btnDelClassify.setVisibility(View.VISIBLE);
        }
        // Hides the divider under the last row only: with three entries, just position 2 loses it.
        if (position == classifyList.size() - 1) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            holder.bottomView.setVisibility(View.VISIBLE);
        }
        // Removes by the position captured at bind time, then redraws all rows. The redraw rebinds
        // each row with its new position and refreshes claNameList.
        holder.btnDelClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除分类
                classifyList.remove(position);
                notifyDataSetChanged();
            }
        });
        // Text is set only for a non-null name; otherwise the view keeps the text it already had.
        if (classifyList.get(position).getName() != null) {
            holder.goodsClassifyName.setText(classifyList.get(position).getName());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClaItemClick(position);
            }
        });
        if (claNameList == null) {
            claNameList = new ArrayList<>();
        }
        // Every bind rebuilds the name list from the whole of classifyList.
        claNameList.clear();
        // Skips null entries and null or empty names, so names ["A", "", "B"] give ["A", "B"], and
        // the list can be shorter than classifyList.
        for (NotSaleGoodsEntity.ListBean.ArrCatIdsBean bean : classifyList) {
            if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                claNameList.add(bean.getName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return classifyList == null ? 0 : classifyList.size();
    }

    public interface ClaModuleListener {
        void onClaItemClick(int position);
    }

    /**
     * Its three annotated fields are filled by ButterKnife.bind from the ids in the row layout.
     */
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
}
