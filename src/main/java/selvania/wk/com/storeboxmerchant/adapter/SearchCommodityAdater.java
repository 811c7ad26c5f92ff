/*
 * Lists commodity search results as rows with a picture and a name, and reports taps to an
 * OnItemClickLitener. Results arrive in pages through addData. Page 1 replaces the shown list,
 * later pages append to it, and each call redraws every row. The listener must be set before any
 * row is tapped, because the click handler calls it without checking for null.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityEntity;

public class SearchCommodityAdater extends RecyclerView.Adapter<SearchCommodityAdater.ViewHolder> {
    private Context mContext;
    private List<SearchCommodityEntity.ListBean> mList;
    /**
     * Holds the picture URL of the row bound most recently and is only read inside
     * onBindViewHolder.
     */
    private String mPic;
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    public SearchCommodityAdater(Context context){
        mContext = context;
    }

    /**
     * Page 1 keeps the caller's list object itself rather than a copy, so later pages are appended
     * into that same object.
     */
    public  void addData(int page,List<SearchCommodityEntity.ListBean> list){
        if (page == 1){
            mList = list;
        }else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return mList != null && mList.size()>0 ? mList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_commodity,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size()>0){
            mPic = mList.get(position).getGoods_pic();
            Glide.with(mContext).load(mPic).error(R.mipmap.s_perfect_information_head_icon).into(holder.commodity_picture);
            holder.commodity_name.setText(mList.get(position).getGoods_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position at click time rather than the bound position, so
                    // the reported index still matches items that have moved since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos);
                }
            });
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView commodity_picture;
        TextView commodity_name;
        TextView commodity_price;
        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row for the screen before its views are found.
            AutoUtils.autoSize(itemView);
            commodity_picture = (ImageView) itemView.findViewById(R.id.commodity_picture);
            commodity_name = (TextView) itemView.findViewById(R.id.commodity_name);
            commodity_price = (TextView) itemView.findViewById(R.id.commodity_price);
        }
    }

    public interface OnItemClickLitener{
        void onItemClick(View view,int position);
    }
}
