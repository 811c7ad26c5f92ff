/*
 * Shows goods as checkable rows with a thumbnail and a name, and keeps the selection in step with
 * a caller-supplied list of ids. addData appends items and pre-checks those whose id is already in
 * ids. onBindViewHolder draws each row, and a tap on the row flips the item's check flag, its id
 * in ids and its place in mCheckedList together. The caller reads the result through
 * getmCheckedList, or through the ids list it passed in, which the adapter edits in place.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;

/**
 * RecyclerView adapter for a checkable goods list. Items come only through addData, so mLists is
 * null until the first call and getItemCount reports no items before then.
 */
public class FeaturedCommodityAdapter extends RecyclerView.Adapter<FeaturedCommodityAdapter.ViewHolder> {
    /**
     * Used only as the Glide request context when loading thumbnails.
     */
    private Context mContext;
    //已选中的集合
    private List<NotSaleGoodsEntity.ListBean> mCheckedList = new ArrayList<>();
    /**
     * The caller's own list, not a copy: taps add and remove ids here, and addData and
     * onBindViewHolder read it to decide which items start checked.
     */
    private ArrayList<String> ids;
    /**
     * Fired after each tap has toggled a row, with the row's position and goods name.
     */
    public interface OnItemClickListener{
        void onItemClick(int pos,String info);
    }
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives items only from addData; rows are bound only while it holds items, so
     * onBindViewHolder can rely on it being non-null.
     */
    private List<NotSaleGoodsEntity.ListBean> mLists;
    public FeaturedCommodityAdapter(Context context, OnItemClickListener onItemClickListener,ArrayList<String> ids) {
        this.mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        this.ids = ids;
    }

    @Override
    public FeaturedCommodityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // AutoUtils in the holder then scales the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_commodity_item_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only the first row shows the background and start line. Visibility is set on every
        // bind, so a recycled holder does not keep the state its last position left.
        if(position!=0){
            holder.tv_background.setVisibility(View.GONE);
            holder.start_line.setVisibility(View.GONE);
        }else{
            holder.tv_background.setVisibility(View.VISIBLE);
            holder.start_line.setVisibility(View.VISIBLE);
        }
        // The last row swaps its end line for the closing one; as above, the swap is undone
        // when the holder is rebound elsewhere.
        if(position==mLists.size()-1){
            holder.end_line_item.setVisibility(View.GONE);
            holder.end_end_line_item.setVisibility(View.VISIBLE);
        }else{
            holder.end_line_item.setVisibility(View.VISIBLE);
            holder.end_end_line_item.setVisibility(View.GONE);
        }
        // A missing or empty picture list falls back to a fixed icon; otherwise the first
        // picture's small path is loaded.
        final List<NotSaleGoodsEntity.ListBean.ArrPicBean> arr_pic = mLists.get(position).getArr_pic();
        if(arr_pic==null||arr_pic.size()<=0){
            holder.mHeadImage.setBackgroundResource(R.mipmap.poster_list_icon);
        }else{
            // The path is appended to a fixed host prefix and drawn with corner radius 5, showing
            // a placeholder while loading and the fallback icon on error.
            Glide.with(mContext).load("http://admin.merchant.example/" +mLists.get(position).getArr_pic().get(0).getSmall()).transform(new GlideRoundTransform(mContext, 5)).placeholder(R.mipmap.fang_default_icon).error(R.mipmap.poster_list_icon).into(holder.mHeadImage);

        }
        // Re-checks items whose id sits in ids at bind time, and adds each to mCheckedList at most
        // once.
        if(ids.contains(mLists.get(position).getId())){
            mLists.get(position).setCheck(true);
            if(!mCheckedList.contains(mLists.get(position))) {
                mCheckedList.add(mLists.get(position));
            }
        }
        // The checkbox mirrors the item's flag, so its shown state is what the click handler reads
        // next.
        holder.mSelector.setChecked(mLists.get(position).isCheck());
        holder.mInfo.setText(mLists.get(position).getGoods_name());
        // The checkbox takes no touches of its own, so a tap anywhere on the row goes to the
        // itemView listener below.
        holder.mSelector.setClickable(false);
        holder.mSelector.setEnabled(false);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling happens only when a listener was supplied; with a null listener,
                    // taps change nothing.
                    if (mOnItemClickListener != null) {
                        // The branch is chosen from the checkbox's shown state, not from the
                        // item's flag.
                        if (holder.mSelector.isChecked()) {
                        //有选中的，那么就取消
                        holder.mSelector.setChecked(false);
                        // The id and flag are cleared only if the item is in mCheckedList;
                        // otherwise only the checkbox is cleared.
                        if (mCheckedList.contains(mLists.get(position))) {
                            mCheckedList.remove(mLists.get(position));
                            ids.remove(mLists.get(position).getId());
                            mLists.get(position).setCheck(false);
                        }
                    } else
                    {
                        //没有被选中，那么就需要将他添加进mCheckedList
                        holder.mSelector.setChecked(true);
                            // Id, flag and mCheckedList entry are all set here, so getmCheckedList
                            // and ids agree after the tap.
                            ids.add(mLists.get(position).getId());
                        mLists.get(position).setCheck(true);
                        mCheckedList.add(mLists.get(position));
                    }
                        // Runs after the selection has been updated, so the listener sees the new
                        // state.
                        mOnItemClickListener.onItemClick(position, mLists.get(position).getGoods_name());
                    }

                }
            });


    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    /**
     * Appends rather than replaces; list must be non-null, since addAll throws on null.
     */
    public void addData(List<NotSaleGoodsEntity.ListBean> list) {
        if(mLists==null) {
            mLists = new ArrayList<>();
        }
        this.mLists.addAll(list);
        // Items whose id is in ids are checked as they arrive, so mCheckedList holds them even if
        // their rows are never bound.
        for (NotSaleGoodsEntity.ListBean item : list) {
            // Example: with ids holding "7", an incoming item with id "7" is checked and added to
            // mCheckedList here. A second addData with the same object does not add it again.
            if (ids.contains(item.getId()) && !mCheckedList.contains(item)) {
                item.setCheck(true);
                mCheckedList.add(item);
            }
        }
        // Redraws every row, including rows bound before the call.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_background;

        public TextView start_line;
        public CheckBox mSelector;
        public TextView mInfo;
        public ImageView mHeadImage;
        public TextView end_line_item;
        public TextView end_end_line_item;

        public ViewHolder(View view) {
            super(view);
            // Scales the inflated row's dimensions before its child views are looked up.
            AutoUtils.autoSize(view);

            tv_background= (TextView) view.findViewById(R.id.tv_background);
            start_line = (TextView) view.findViewById(R.id.start_line);
            mSelector = (CheckBox) view.findViewById(R.id.ic_check);
            mInfo = (TextView) view.findViewById(R.id.tv_item_name);
            mHeadImage = (ImageView) view.findViewById(R.id.iv_item);
            end_line_item = (TextView) view.findViewById(R.id.end_line_item);
            end_end_line_item = (TextView) view.findViewById(R.id.end_end_line_item);
        }
    }
    /**
     * Returns the live list, so later taps keep changing what the caller holds.
     */
    public List<NotSaleGoodsEntity.ListBean> getmCheckedList(){
        return mCheckedList;
    }
}
