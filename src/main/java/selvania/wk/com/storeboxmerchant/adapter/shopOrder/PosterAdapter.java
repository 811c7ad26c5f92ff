/*
 * Shows poster templates in a RecyclerView list. Each row loads its image with Glide, shows the
 * poster's name, and has a select icon that ticks or unticks the poster, up to a maximum count.
 * Two lists share state: the list of posters (mImageList) and the list of ticked posters
 * (mSelectImages). Binding a row whose is_choose flag is "1" adds that poster to the selected
 * list. Ticking or unticking adds or removes it and tells the select listener the new count.
 * setSelectedImages rebuilds the flags and the list from a set of ids. Tapping the row itself goes
 * to a separate item-click listener.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.ViewHolder> {

    /**
     * Stays null until addData or getmImageList creates it. While it is null, getItemCount reports
     * 0, so no row is bound.
     */
    private List<PosterNewEntity.DataBean> mImageList;
    private OnImageSelectListener mSelectListener;
    private OnItemClickListener    mItemClickListener;
    /**
     * Holds the same objects as mImageList. Its contains and remove checks match through
     * DataBean's equals.
     */
    private List<PosterNewEntity.DataBean> mSelectImages = new ArrayList<>();
    /**
     * A value of zero or less means no limit, because the click check only blocks when this is
     * above 0. For example, a limit of 3 with 3 posters ticked refuses a fourth.
     */
    private int mMaxCount;
    private Context mContext;

    public PosterAdapter(int maxCount) {
        mMaxCount = maxCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_poster_item, parent, false);
        // Taken from the parent because the constructor gets no Context. Bind uses it for Glide
        // and the toast, and bind always runs after at least one create.
        mContext = parent.getContext();
        ViewHolder    viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The image address is a fixed base plus the item's template_img path, and it is
            // logged for each bind.
            final String qianUrl = "http://admin.poster.example/" + mImageList.get(position).getTemplate_img();
            LogUtils.i("PosterAdapter",  qianUrl);
            // Loads into a SimpleTarget holding the holder; the view is tagged with the url so a
            // recycled row ignores an image from an earlier, slower request.
            holder.ivImage.setTag(R.id.iv_item_poster, qianUrl);
            Glide.with(mContext)
                    .load( qianUrl)
                    .error(R.mipmap.take_out_no_photo)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            if (qianUrl.equals(holder.ivImage.getTag(R.id.iv_item_poster))) {
                                holder.ivImage.setImageDrawable(resource);
                            }
                        }
                    });
        // The name is set only when it is non-empty. Otherwise the view keeps whatever text it
        // last had, possibly from a recycled row.
        if (!TextUtils.isEmpty(mImageList.get(position).getPoster_name())){
            holder.tv_name.setText(mImageList.get(position).getPoster_name());
        }
        // Only the string "1" counts as chosen. Null, empty or any other value falls to the else
        // branch, which normalises the flag to "0" and clears the check.
        if (!TextUtils.isEmpty(mImageList.get(position).getIs_choose()) && "1".equals(mImageList.get(position).getIs_choose())){
            mImageList.get(position).setCheck(true);
            // rebinding the same item must not add it twice
            if (!mSelectImages.contains(mImageList.get(position))) {
                mSelectImages.add(mImageList.get(position));
            }
        }else {
            mImageList.get(position).setCheck(false);
            mImageList.get(position).setIs_choose("0");
        }

        // The icon, mask and name background are drawn from the check flag just settled above.
        setItemSelect(holder,mImageList.get(position).isCheck());
        holder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle decides by membership in the selected list, not by the item's check
                // flag.
                if (mSelectImages.contains(mImageList.get(position))){
                    mImageList.get(position).setCheck(false);
                    mImageList.get(position).setIs_choose("0");
                    PosterAdapter.this.unSelectImage(mImageList.get(position));
                    setItemSelect(holder,false);
                }else {

                    // Checked before adding, so the count can reach mMaxCount but never pass it
                    // through this path. A refused tap only shows a toast with the limit and
                    // leaves all state unchanged.
                    if (mMaxCount > 0 && mSelectImages.size() >= mMaxCount) {
                        ToastUtil.show(mContext,"最多选取"+  mMaxCount+"张海报");
                    }else {
                        mImageList.get(position).setCheck(true);
                        mImageList.get(position).setIs_choose("1");
                        PosterAdapter.this.selectImage(mImageList.get(position));
                        setItemSelect(holder,true);

                        }

                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null){
                    // Passes the item found by the position captured at bind time, together with
                    // the holder's adapter position at click time.
                    mItemClickListener.OnItemClick(mImageList.get(position),holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageList == null ? 0 : mImageList.size();
    }

    /**
     * Returns the adapter's own list, so callers see later changes and can alter the selection
     * directly.
     */
    public List<PosterNewEntity.DataBean> getmSelectImages() {
        return mSelectImages;
    }

    /**
     * Creates the list on demand so callers can fill it. Adding through it does not refresh rows
     * by itself.
     */
    public  List<PosterNewEntity.DataBean> getmImageList() {
        if (mImageList == null ) mImageList = new ArrayList<>();
        return mImageList;
    }

    public void setmMaxCount(int mMaxCount) {
        this.mMaxCount = mMaxCount;
    }

    /**
     * Appends to any existing items rather than replacing them, then redraws every row.
     */
    public void addData (List<PosterNewEntity.DataBean> newDatas){
        if (mImageList ==null) mImageList = new ArrayList<>();
        mImageList.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * Selected rows get the ticked icon, a 0.5 mask alpha and a name background alpha of 133 out
     * of 255. Unselected rows get 0.2 and 50. tv_name must have a background drawable, or
     * getBackground returns nothing to set.
     */
    private void setItemSelect(ViewHolder holder,boolean isSelect ){
        if (isSelect){
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_image_select);
            holder.ivMasking.setAlpha(0.5f);
            holder.tv_name.getBackground().setAlpha(133);
        }else {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_image_un_select);
            holder.ivMasking.setAlpha(0.2f);
            holder.tv_name.getBackground().setAlpha(50);
        }
    }

    /**
     * 编辑设置选中的图片
     */
    public void setSelectedImages(List<PosterNewEntity.DataBean> posterNewEntity) {
        // Clears the selection list and rebuilds it from the matching items below.
        mSelectImages.clear();
        // Matching is by id string, so the given beans need not be the same objects as the
        // adapter's.
        List<String> posterList = new ArrayList<>();
        for (int i =0 ; i < posterNewEntity.size() ; i++){
            posterList.add(posterNewEntity.get(i).getId());
        }
        // getmImageList turns a null list into an empty one, so the loop then does nothing. The
        // list is left empty, and onBindViewHolder adds nothing because every flag was just set by
        // this loop.
        for (int i = 0 ; i < getmImageList().size(); i++){
            if (posterList.contains(mImageList.get(i).getId())){
                mImageList.get(i).setCheck(true);
                mImageList.get(i).setIs_choose("1");
                mSelectImages.add(mImageList.get(i));
            }else if (!posterList.contains(mImageList.get(i).getId())){
                mImageList.get(i).setCheck(false);
                mImageList.get(i).setIs_choose("0");
            }
        }
        // The redraw re-runs onBindViewHolder, which reads the flags set here.
        notifyDataSetChanged();
    }

    /**
     * The listener is told after removal, so the count already excludes the image. For example,
     * unticking one of 3 reports 2.
     */
    private void unSelectImage(PosterNewEntity.DataBean image){
        mSelectImages.remove(image);
        if (mSelectListener != null){
            mSelectListener.OnImageSelect(image,false,mSelectImages.size());
        }
    }

    /**
     * The listener is told after adding, so ticking a third poster reports a count of 3.
     */
    private void selectImage(PosterNewEntity.DataBean image){
        mSelectImages.add(image);
        if (mSelectListener != null){
            mSelectListener.OnImageSelect(image,true,mSelectImages.size());
        }
    }

    public void setOnImageSelectListener(OnImageSelectListener listener){
        mSelectListener = listener;
    }
    public void setOnItemClickListener (OnItemClickListener listener){
        mItemClickListener =listener;
    }

    /**
     * Looks up the four views once per created row, so binding does no further searching.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        ImageView ivSelectIcon;
        ImageView ivMasking;
        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_item_poster);
            ivSelectIcon = itemView.findViewById(R.id.iv_select);
            ivMasking =itemView.findViewById(R.id.iv_item_background);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnImageSelectListener {
        /**
         * isSelect tells whether the image was just ticked or unticked. selectCount is the size of
         * the selected list after the change.
         */
        void OnImageSelect(PosterNewEntity.DataBean image, boolean isSelect, int selectCount);
    }
    public interface OnItemClickListener {
        void OnItemClick(PosterNewEntity.DataBean image, int position);
    }

}
