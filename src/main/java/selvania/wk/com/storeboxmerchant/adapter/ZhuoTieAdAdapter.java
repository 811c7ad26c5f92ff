/*
 * Shows up to two banner images plus an add slot for a table-sticker setting. The caller fills the
 * live list returned by getImageList; an entry whose image is empty stands for the add slot. When
 * bound, an add slot shows an add icon that asks the ModuleClickListener for a new image. Once the
 * list holds 3 entries or more, the slot is hidden and every empty entry is removed after the bind
 * pass. Entries with an image load it with Glide from a fixed host followed by the entry's path.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.ZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ZhuoTieAdAdapter extends RecyclerView.Adapter<ZhuoTieAdAdapter.ImageHolder> {
    private Context context;
    private List<ZhuoTieSetEntity.DataBean.BannerListBean> imageList;

    private ModuleClickListener onItemClick;

    public ZhuoTieAdAdapter(Context context, ModuleClickListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    /**
     * Creates the list on first use and returns the adapter's own list, so the caller's changes
     * are the adapter's data and take effect after a notify call.
     */
    public List<ZhuoTieSetEntity.DataBean.BannerListBean> getImageList() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        return imageList;
    }

    /**
     * 清除广告图片空位置
     */
    public void removeEmptyItem() {
        Iterator<ZhuoTieSetEntity.DataBean.BannerListBean> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            ZhuoTieSetEntity.DataBean.BannerListBean image = iterator.next();
            if (TextUtils.isEmpty(image.getImage()))
                iterator.remove();
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuotie_ad, null, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // An empty image marks the add slot.
        if (TextUtils.isEmpty(imageList.get(position).getImage())) {
            holder.flAddImage.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            // Once the list holds 3 or more entries, the placeholder is hidden, and it is removed
            // and the list refreshed after the layout pass that binds it.
            if (imageList.size() >= 3) {
                holder.itemView.setVisibility(View.GONE);
                // Deferring with post keeps the list change and notifyDataSetChanged out of the
                // bind pass, since RecyclerView rejects change notifications while it is computing
                // a layout.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        removeEmptyItem();
                        notifyDataSetChanged();
                    }
                });

            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemGoodsImage.setImageResource(R.mipmap.z_tablepaper_bigadd_icon);
                holder.itemGoodsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The size is checked again at tap time because the list may have grown
                        // since the bind; with two images and the slot the size is 3, so the tap
                        // only shows the limit toast.
                        if (imageList.size() >= 3) {
                            ToastUtil.show(context, "最多选择2张图片");
                        } else {
                            onItemClick.onAddImageClick();
                        }
                    }
                });
            }
        } else {
            holder.flAddImage.setBackgroundColor(context.getResources().getColor(R.color.font_gray));
            holder.itemView.setVisibility(View.VISIBLE);
            // The listener is cleared because this holder may have been bound as the add slot
            // before.
            holder.itemGoodsImage.setOnClickListener(null);
            Glide.with(context).load("http://admin.shop.example/" + imageList.get(position).getImage()).centerCrop().into(holder.itemGoodsImage);
        }

    }

    @Override
    public int getItemCount() {
        // A list that getImageList has not created yet counts as no rows.
        return imageList == null ? 0 : imageList.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_ad_image)
        ImageView itemGoodsImage;
        @BindView(R.id.fl_add_image)
        FrameLayout flAddImage;

        public ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface ModuleClickListener {
        void onAddImageClick();


        /**
         * Declared for deleting the image at a position; no code shown here calls it.
         */
        void delAdImagePic(int position);
    }
}
