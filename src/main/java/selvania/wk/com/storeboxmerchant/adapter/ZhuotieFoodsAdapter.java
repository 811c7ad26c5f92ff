/*
 * Shows the goods chosen for a table sticker, with a name, a photo and a delete button, and uses
 * null entries as empty slots. getImageList manages those slots and returns the live list. When
 * the list holds fewer than 3 entries it appends a null; otherwise it removes all nulls and
 * refreshes. A null entry hides the photo frame and the delete button. A delete tap reports its
 * bind position to the ModuleClickListener, which does the removal.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.ZhuoTieSetEntity;

public class ZhuotieFoodsAdapter extends RecyclerView.Adapter<ZhuotieFoodsAdapter.ImageHolder> {
    private Context context;
    private List<ZhuoTieSetEntity.DataBean.GoodsListBean> imageList;
    private ModuleClickListener onItemClick;

    public ZhuotieFoodsAdapter(Context context, ModuleClickListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    /**
     * Each call has a side effect. For example, one goods entry becomes [goods, null] after one
     * call and [goods, null, null] after a second, and a third call sees a size of 3 and removes
     * both nulls, leaving [goods].
     */
    public List<ZhuoTieSetEntity.DataBean.GoodsListBean> getImageList() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        if (imageList.size() >= 3) {
            removeEmptyItem();
        } else {
            // Adding at index size is the same as appending the null slot at the end.
            imageList.add(imageList.size(), null);
        }
        return imageList;
    }

    /**
     * Returns the list as it is, without the slot handling of getImageList, and may return null
     * before that method has run.
     */
    public List<ZhuoTieSetEntity.DataBean.GoodsListBean> getList() {
        return imageList;
    }

    /**
     * 清除空位置
     */
    public void removeEmptyItem() {
        List<ZhuoTieSetEntity.DataBean.GoodsListBean> r = new ArrayList<>();
        // removeAll with a list holding only null removes every null entry, however many there
        // are.
        r.add(null);
        imageList.removeAll(r);
        notifyDataSetChanged();

    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuotie_foods, null, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, final int position) {
        if (imageList.get(position) != null) {
            holder.flGoodsImage.setVisibility(View.VISIBLE);
            holder.btnItemDeleteImage.setVisibility(View.VISIBLE);
            holder.tvFoodsName.setText(imageList.get(position).getGoods_name());
            Glide.with(context).load("http://images.example/"+imageList.get(position).getPhoto_url()).centerCrop().into(holder.itemGoodsImage);
            holder.btnItemDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, so it is valid only until the
                    // list changes and rows rebind.
                    onItemClick.onDelFoodsClick(position);
                }
            });
        } else {
            // Hiding both views leaves a null slot with no photo and no delete action.
            holder.btnItemDeleteImage.setVisibility(View.GONE);
            holder.flGoodsImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_foods_image)
        ImageView itemGoodsImage;
        @BindView(R.id.btn_item_delete_image)
        ImageView btnItemDeleteImage;
        @BindView(R.id.fl_goods_image)
        FrameLayout flGoodsImage;
        @BindView(R.id.tv_foods_name)
        TextView tvFoodsName;

        public ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ModuleClickListener {
        void onDelFoodsClick(int position);
    }
}
