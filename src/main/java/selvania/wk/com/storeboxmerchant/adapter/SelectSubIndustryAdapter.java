/*
 * Shows the sub-industries of one SelectIndustry as text rows and reports a tapped row to a
 * SelectItemLisnter, together with the parent industry and the row position. Rows arrive through
 * addData, which appends. The parent is set separately through setmSelectIndustry and is passed on
 * as is, so it is null if never set. The holder's views are filled by ButterKnife.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.SelectIndustry;

public class SelectSubIndustryAdapter extends RecyclerView.Adapter<SelectSubIndustryAdapter.SelectSubIndustryHolder> {
    private List<SelectIndustry.SubListBean> mList;
    private SelectIndustry mSelectIndustry;
    private SelectItemLisnter selectItemLisnter;
    private Context mContext;

    public SelectSubIndustryAdapter(SelectItemLisnter selectItemLisnter) {
        this.selectItemLisnter = selectItemLisnter;
    }

    @Override
    public SelectSubIndustryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_sub_industry_item, null, false);
        mContext = parent.getContext();
        return new SelectSubIndustryHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectSubIndustryHolder holder, final int position) {
        holder.tvSubName.setText(mList.get(position).getI_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up when the tap happens, not at bind time, so it reflects the
                // list's contents at that moment.
                selectItemLisnter.addSelectItemLisnter(mSelectIndustry, mList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives zero rows until addData or getmList creates the list.
        return mList == null ? 0 : mList.size();
    }

    public void setmSelectIndustry(SelectIndustry mSelectIndustry) {
        this.mSelectIndustry = mSelectIndustry;
    }

    public interface SelectItemLisnter {
        void addSelectItemLisnter(SelectIndustry mSelectIndustry, SelectIndustry.SubListBean mSubListBean, int position);
    }

    class SelectSubIndustryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_name)
        TextView tvSubName;

        SelectSubIndustryHolder(View view) {
            super(view);
            AutoUtils.auto(itemView);
            // ButterKnife.bind fills tvSubName through the generated ViewBinder, so the field is
            // set before onBindViewHolder reads it.
            ButterKnife.bind(this, view);
        }
    }

    public List<SelectIndustry.SubListBean> getmList() {
        if (mList == null) {
            mList=new ArrayList<>();
        }
        return mList;
    }

    /**
     * Appends to the current rows and rebinds all of them; nothing earlier is removed.
     */
    public void addData(List<SelectIndustry.SubListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
