/*
 * Shows a grid of goods pictures in which a null entry stands for the add tile. That tile is
 * visible only when it is the sole entry, and a tap on it asks ModuleClickListener.onAddClick for
 * a picture. Each non-null entry loads its image path with Glide and shows a delete icon; a tap on
 * that icon reports the entry through delGoodsPic, removes it and redraws. The entries live in the
 * list that getImageList creates on first use.
 */
package selvania.wk.com.storeboxmerchant.adapter.outCater;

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
import selvania.wk.com.storeboxmerchant.entity.UpImageEntity;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class GoodsImageAdapter extends RecyclerView.Adapter<GoodsImageAdapter.ImageHolder> {
    private Context context;
    /**
     * May hold null entries, each standing for the add tile.
     */
    private List<UpImageEntity> imageList;
    private ModuleClickListener onItemClick;

    public GoodsImageAdapter(Context context, ModuleClickListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public List<UpImageEntity> getImageList() {
        if (imageList == null) {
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
    public void onBindViewHolder(final ImageHolder holder, final int position) {

        // A null entry becomes the add tile only when it is the list's sole entry; otherwise its
        // row is set GONE. For [null] the tile shows, and for [null, img] only the img row is
        // visible.
        if (imageList.get(position) == null) {
            if (imageList.size() > 1) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the icon's space in the layout, so the tile keeps its size.
                holder.btnItemDeleteImage.setVisibility(View.INVISIBLE);
                holder.itemGoodsImage.setImageResource(R.mipmap.s_edipshop_add_icon);
                holder.itemGoodsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击加号按钮上传商品图片
                        if (imageList.size() >= 2) {
                            ToastUtil.show(context, "最多选择1张图片");
                        } else {
                            onItemClick.onAddClick();
                        }
                    }
                });
            }

        } else {
            // 非"+"号才能进行图片删除
            holder.itemView.setVisibility(View.VISIBLE);
            // Clears any add handler left on a recycled add tile, so tapping a real picture does
            // nothing.
            holder.itemGoodsImage.setOnClickListener(null);
            holder.btnItemDeleteImage.setVisibility(View.VISIBLE);
            // 加载商品图片
            Glide.with(context).load(imageList.get(position).getImagePath()).centerCrop().into(holder.itemGoodsImage);
            // 点击删除图片
            holder.btnItemDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the entry before it is removed. The position is the
                    // one captured at bind time, and notifyDataSetChanged then rebinds every row
                    // with its new position.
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

    public interface ModuleClickListener {

        void onAddClick();

        void delGoodsPic(UpImageEntity imageEntity);
    }

    /**
     * Its fields are filled by ButterKnife.bind from the ids in the grid item layout.
     */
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
