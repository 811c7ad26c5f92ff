/*
 * Lists industry categories, and each row shows an icon, a name and a four-column grid of
 * sub-industries drawn by its own SelectSubIndustryAdapter. This adapter is the listener for every
 * nested adapter. A selection in any grid therefore passes through addSelectItemLisnter, together
 * with its parent industry, up to the SelectLisnter given to the constructor. Items are appended
 * through addData or added directly to the list returned by getmList.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.SelectIndustry;

public class SelectIndustryTitleAdapter extends RecyclerView.Adapter<SelectIndustryTitleAdapter.SelectIndustryTitleHolder>
        implements SelectSubIndustryAdapter.SelectItemLisnter{
    private List<SelectIndustry> mList;
    /**
     * Taken from the parent in onCreateViewHolder; binding relies on it for Glide and for the grid
     * layout manager.
     */
    private Context mContext;
    private SelectLisnter mSelectLisnter;

    public SelectIndustryTitleAdapter(SelectLisnter selectLisnter){
        mSelectLisnter = selectLisnter;
    }


    @Override
    public SelectIndustryTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_industry_title_item,null,false);
        mContext = parent.getContext();
        return new SelectIndustryTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectIndustryTitleHolder holder, int position) {
        SelectIndustry selectIndustry = mList.get(position);
        // SOURCE caches the downloaded original image on disk; a failed load shows the default
        // head icon.
        Glide.with(mContext).load(selectIndustry.getIcon_path()).error(R.mipmap.s_perfect_information_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.ivIcon);
        holder.tvTitleItem.setText(selectIndustry.getI_name());
        // A new layout manager and a new sub-adapter are made on every bind, so a recycled row
        // never keeps the grid of the industry it showed before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,4);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        SelectSubIndustryAdapter subIndustryAdapter = new SelectSubIndustryAdapter(this);
        holder.recyclerView.setAdapter(subIndustryAdapter);
        // The fresh sub-adapter receives the sub-items first and then the parent industry, so its
        // selection callbacks can report which industry they belong to.
        subIndustryAdapter.addData(selectIndustry.getSub_list());
        subIndustryAdapter.setmSelectIndustry(selectIndustry);
        // Disabling nested scrolling makes the inner grid move with the outer list rather than
        // scroll on its own.
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Creates the list on first access, so callers can fill it before any addData. Changes made
     * this way need a notify call before they appear.
     */
    public List<SelectIndustry> getmList(){
        if(mList == null){
            mList = new ArrayList<>();
        }
        return mList;
    }

    public void addData(List<SelectIndustry> list){
        if (null==mList) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void addSelectItemLisnter(SelectIndustry selectIndustry, SelectIndustry.SubListBean listBean,int type) {
        mSelectLisnter.addSelectLisnter(selectIndustry,listBean,type);
    }

    class SelectIndustryTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title_item)
        TextView tvTitleItem;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        SelectIndustryTitleHolder(View view) {
            super(view);
            // Scales the row for the screen before ButterKnife assigns the annotated fields
            // through the binder class.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this,view);
        }
    }

    public interface SelectLisnter{
        void addSelectLisnter(SelectIndustry selectIndustry, SelectIndustry.SubListBean listBean,int type);
    }
}
