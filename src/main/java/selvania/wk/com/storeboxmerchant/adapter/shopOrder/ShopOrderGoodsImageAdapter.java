/*
 * Shows goods images in a RecyclerView where a null list entry stands for the add-image cell. The
 * caller fills the list returned by getImageList and refreshes the adapter. Each real image shows
 * a delete button that reports the entry to delGoodsPic and then removes it. The add cell calls
 * onAddClick and is hidden once the list holds more than one entry.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopFoodInfoEntity;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ShopOrderGoodsImageAdapter extends RecyclerView.Adapter<ShopOrderGoodsImageAdapter.ImageHolder> {
    private Context context;
    private ModuleClickListener onItemClick;
    /**
     * Entries may be null; a null entry renders as the add-image cell instead of an image.
     */
    private List<ShopFoodInfoEntity.ImgListBean> imageList;

    public interface ModuleClickListener {
        void delGoodsPic(ShopFoodInfoEntity.ImgListBean imgListBean);

        void onAddClick();
    }

    public ShopOrderGoodsImageAdapter(Context context, ModuleClickListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public List<ShopFoodInfoEntity.ImgListBean> getImageList() {
        // Created on first use, so callers can add to the returned list before any data is set;
        // the adapter then reads this same list.
        if (imageList==null){
            imageList = new ArrayList<>();
        }
        return imageList;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_up_image, null, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {

        // Null entry is the add placeholder. Example: the list [null] shows the add icon, while
        // [image, null] has size 2, so the placeholder is set to GONE.
        if (imageList.get(position) == null) {
            if (imageList.size()>1){
                holder.itemView.setVisibility(View.GONE);
            }else{
                holder.itemView.setVisibility(View.VISIBLE);
                holder.btnItemDeleteImage.setVisibility(View.INVISIBLE);
                holder.itemGoodsImage.setImageResource(R.mipmap.s_edipshop_add_icon);
                holder.itemGoodsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The placeholder is only shown when the size was 1 at bind time, so this
                        // refuses only if the list has grown since then.
                        if (imageList.size() >= 2) {
                            ToastUtil.show(context, "最多选择1张图片");
                        } else {
                            onItemClick.onAddClick();
                        }
                    }
                });
            }
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            // Clears any add-click listener left on a recycled holder that previously showed the
            // placeholder.
            holder.itemGoodsImage.setOnClickListener(null);
            holder.btnItemDeleteImage.setVisibility(View.VISIBLE);
            // Loads the entry's small image path appended to a fixed server prefix, cropped to
            // fill the cell.
            Glide.with(context).load("http://admin.shop.example/" + imageList.get(position).getSmall()).centerCrop().into(holder.itemGoodsImage);
            holder.btnItemDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, so it receives the entry while it is still in
                    // the list; the full refresh then rebinds every cell with shifted positions.
                    onItemClick.delGoodsPic(imageList.get(position));
                    imageList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_image)
        ImageView itemGoodsImage;
        @BindView(R.id.btn_item_delete_image)
        ImageView btnItemDeleteImage;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
