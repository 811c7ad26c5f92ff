/*
 * Lists goods entries in a RecyclerView with photo, name, and delete and modify buttons that
 * report positions to a ModuleClickListener. A null entry is shown as a row with its image and
 * buttons hidden, and removeEmptyItem strips such entries and refreshes the view. Photos load
 * through Glide from a fixed host prefix plus the entry's relative path.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;

public class NewZhuotieFoodsAdapter extends RecyclerView.Adapter<NewZhuotieFoodsAdapter.ImageHolder> {
    private Context context;
    private ModuleClickListener onItemClick;
    /**
     * May hold null entries, which render as placeholder rows; null as a whole until getImageList
     * creates it.
     */
    private List<NewZhuoTieSetEntity.ListBean.MerGoodsListBean> imageList;

    public NewZhuotieFoodsAdapter(Context context, ModuleClickListener onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
    }

    public List<NewZhuoTieSetEntity.ListBean.MerGoodsListBean> getImageList() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        return imageList;
    }

    /**
     * Unlike getImageList, returns null when no list exists yet.
     */
    public List<NewZhuoTieSetEntity.ListBean.MerGoodsListBean> getList() {
        return imageList;
    }

    /**
     * removeAll with a list holding only null removes every null entry: [g1, null, g2, null]
     * becomes [g1, g2]. imageList must already exist.
     */
    public void removeEmptyItem(){

        List removelist = new ArrayList();
        removelist.add(null);
        imageList.removeAll(removelist);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuotie_foods, null, false);

        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {
        // A null entry takes the else branch, which hides the image frame and the button bar.
        if (imageList.get(position) != null) {
            holder.flGoodsImage.setVisibility(View.VISIBLE);
            holder.li_goods_btn.setVisibility(View.VISIBLE);
            holder.tvFoodsName.setText(imageList.get(position).getGoods_name());
            // The stored photo URL is relative, joined to the fixed host prefix before loading.
            String path = "http://admin.shop.example/"+imageList.get(position).getPhoto_url();
            Glide.with(context).load(path).centerCrop().into(holder.itemGoodsImage);

            holder.btnItemDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is captured when the row is bound, so rows must be rebound
                    // after removals for it to match the list.
                    onItemClick.onDelFoodsClick(position);
                }
            });

            holder.btn_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onModifyFoodsClick(position);
                }
            });

        }else{

            holder.li_goods_btn.setVisibility(View.GONE);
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
        TextView btnItemDeleteImage;
        @BindView(R.id.btn_modify)
        TextView btn_modify;
        @BindView(R.id.tv_foods_name)
        TextView tvFoodsName;
        @BindView(R.id.fl_goods_image)
        FrameLayout flGoodsImage;
        @BindView(R.id.li_goods_btn)
        LinearLayout li_goods_btn;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ModuleClickListener {
        void onDelFoodsClick(int position);

        void onModifyFoodsClick(int position);
    }

}
