/*
 * Lists banner images in a RecyclerView, each row with delete and modify buttons that report the
 * row position to a ModuleClickListener. Callers fill the list through getImageList, and
 * removeEmptyItem drops entries with no image path. Each image loads through Glide from a fixed
 * host prefix joined to the entry's relative path.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;

public class NewZhuoTieAdAdapter extends RecyclerView.Adapter<NewZhuoTieAdAdapter.ImageHolder> {

    private Context context;
    private ModuleClickListener onItemClick;
    /**
     * Null until getImageList runs; getItemCount treats null as empty.
     */
    private List<NewZhuoTieSetEntity.ListBean.BannerListBean> imageList;

    public NewZhuoTieAdAdapter(Context context, ModuleClickListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public List<NewZhuoTieSetEntity.ListBean.BannerListBean> getImageList() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        return imageList;
    }

    /**
     * Needs imageList to exist, so call getImageList first. Iterator.remove deletes safely during
     * the loop, and TextUtils.isEmpty treats both null and "" as empty: paths [a.jpg, "", b.jpg]
     * become [a.jpg, b.jpg]. No notify is made here, so the caller must refresh the view.
     */
    public void removeEmptyItem(){
        Iterator<NewZhuoTieSetEntity.ListBean.BannerListBean> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.isEmpty(iterator.next().getBanner_img())) {
                iterator.remove();
            }
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuotie_ad, null, false);

        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {

        // Holders are recycled, so the background, visibility, image listener and delete button
        // are reset on every bind.
        holder.flAddImage.setBackgroundColor(context.getResources().getColor(R.color.font_gray));
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemGoodsImage.setOnClickListener(null);
        holder.btnItemDeleteImage.setVisibility(View.VISIBLE);
        // The stored value is a relative path, appended to the fixed host prefix before loading.
        String path = "http://admin.shop.example/"+imageList.get(position).getBanner_img();
        Glide.with(context).load(path).centerCrop().into(holder.itemGoodsImage);

        holder.btnItemDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time, so the rows must be rebound after
                // removals for these indices to match the list.
                onItemClick.delAdImagePic(position);
            }
        });
        holder.btn_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onModifyImagePic(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ad_image)
        ImageView itemGoodsImage;
        @BindView(R.id.btn_item_delete_image)
        TextView btnItemDeleteImage;
        @BindView(R.id.btn_modify)
        TextView btn_modify;
        @BindView(R.id.fl_add_image)
        FrameLayout flAddImage;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks receive the adapter position of the tapped row.
     */
    public interface ModuleClickListener {
        void onAddImageClick();
        void delAdImagePic(int position);
        void onModifyImagePic(int position);
    }

}
