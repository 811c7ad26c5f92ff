/*
 * Shows goods images for multi-selection, capped at selectNums picks. Tapping a row toggles the
 * entity's checked flag and adds or removes it in selectImages, keyed by image id. When the cap is
 * reached, the tap shows a toast and nothing changes. Rows arrive through addData, which appends
 * to the list, and getImageList returns that list, creating it empty if needed.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageEntity;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GoodsImageSelectAdapter extends RecyclerView.Adapter<GoodsImageSelectAdapter.ImageHolder> {

    private Context context;
    private int selectNums;
    private List<GoodsImageEntity.ListBean> imageList;
    /**
     * Keyed by image id; its size is compared against selectNums, and callers read the chosen
     * images from it.
     */
    public   Map<String,GoodsImageEntity.ListBean> selectImages;

    public GoodsImageSelectAdapter(Context context,int selectNums) {
        this.context = context;
        this.selectNums = selectNums;
        selectImages=new HashMap<>();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_image_select, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {

        GoodsImageEntity.ListBean entity = imageList.get(position);
        // The full image URL is a fixed server prefix plus pic_url, and a placeholder shows while
        // the image loads.
        Glide.with(context).load("http://admin.merchant.example/"+entity.getPic_url()).placeholder(R.mipmap.fang_default_icon).into(holder.selectGoodsImage);
        holder.imageCheck.setChecked(imageList.get(position).isChecked());
        // The checkbox only displays state; making it unclickable leaves the row click as the only
        // way to change selection, which keeps the flag and the map in step.
        holder.imageCheck.setClickable(false);
        holder.imageCheck.setEnabled(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecking removes the id from the map; checking is refused once the map holds
                // selectNums entries. For example, with selectNums 3 and three images chosen, a
                // fourth tap shows the toast and the row stays unchecked.
                if (imageList.get(position).isChecked()) {
                    imageList.get(position).setChecked(false);
                    if (selectImages.get(imageList.get(position).getId())!=null){
                        selectImages.remove(imageList.get(position).getId());
                    }
                } else {
                    if (selectImages.size()>=selectNums){
                        ToastUtil.show(context,"最多选择"+selectNums+"个");
                        return;
                    }
                    imageList.get(position).setChecked(true);
                    selectImages.put(imageList.get(position).getId(), imageList.get(position));
                }
                // All rows are redrawn, so every checkbox reflects its entity's flag.
                notifyDataSetChanged();
            }
        });
        // Even positions hide leftView and odd positions show it; for example, position 0 hides it
        // and position 1 shows it.
        if (position % 2 == 0){
            holder.leftView.setVisibility(View.GONE);
        }else {
            holder.leftView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (imageList != null) {
            return imageList.size();
        } else {
            return 0;
        }
    }


    public class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_goods_image)
        ImageView selectGoodsImage;
        @BindView(R.id.image_check)
        CheckBox imageCheck;
        @BindView(R.id.image_view_left)
        View leftView;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    /**
     * Appends to the current rows rather than replacing them, creating the list on first use.
     */
    public void addData(List<GoodsImageEntity.ListBean> list) {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.addAll(list);
        GoodsImageSelectAdapter.this.notifyDataSetChanged();
    }

    /**
     * Never returns null, and it returns the adapter's own list, not a copy.
     */
    public  List<GoodsImageEntity.ListBean> getImageList(){
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        return imageList;
    }
}
