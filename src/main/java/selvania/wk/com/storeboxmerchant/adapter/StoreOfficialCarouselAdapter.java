/*
 * Shows a list of carousel images followed by one trailing "add" tile, and lets the user delete
 * images after a confirmation dialog. Image tiles load through Glide either from the stored path
 * alone or from mImgDomain plus that path, depending on isNeedUpdate. The add tile only forwards
 * its click to the AddPhotoListener given at construction. Callers push images with addData, read
 * the current list back through getImageList, and check isEdited to learn whether a deletion was
 * confirmed.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ImgEntity;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class StoreOfficialCarouselAdapter extends RecyclerView.Adapter<StoreOfficialCarouselAdapter.ViewHolder> {

    public interface AddPhotoListener {
        void onAddClick();
    }

    /**
     * View type codes: VIEW_ADD is returned only for the position just past the last image, and
     * every other position is VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_ADD = 2;

    private List<ImgEntity> imageList;
    private AddPhotoListener addPhotoListener;

    /**
     * Creates the list on first use, so callers always get a non-null list they can change
     * directly; such changes are not shown until something calls notifyDataSetChanged.
     */
    public List<ImgEntity> getImageList() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        return imageList;
    }

    /**
     * Appends to any images already held rather than replacing them, then redraws every row.
     */
    public void addData(List<ImgEntity> list) {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.addAll(list);
        notifyDataSetChanged();
    }

    private Context mContext;
    private String mImgDomain;
    private boolean isEdited;

    /**
     * mImgDomain is assigned only by setmImgDomain.
     */
    public StoreOfficialCarouselAdapter(Context context, String imgDomain, AddPhotoListener addPhotoListener) {
        this.mContext = context;
        this.addPhotoListener = addPhotoListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both view types inflate the same layout; only the binding in onBindViewHolder tells them
        // apart.
        View columView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.up_carousel_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(columView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == VIEW_ITEM) {
            if (imageList.get(position) != null) {
                ImgEntity imgEntity = imageList.get(position);
                String imagePath = "";
                // A path flagged by isNeedUpdate is loaded as is, and any other path gets
                // mImgDomain in front; for example, domain "D" and path "p/1.jpg" give "Dp/1.jpg".
                if (imgEntity.isNeedUpdate()) {
                    imagePath = imgEntity.getImagePath();
                } else {
                    imagePath = mImgDomain + imgEntity.getImagePath();
                }
                LogUtils.d("Shang", "adapter url:" + imagePath);
                Glide.with(mContext)
                        .load(imagePath)
                        .placeholder(R.mipmap.banner_default_icon)
                        .error(R.mipmap.banner_default_icon)
                        .into(viewHolder.iv_icon);
                // Holders are recycled across both view types, so each branch resets the icon's
                // clickability and the delete icon's visibility left by the other branch.
                viewHolder.iv_icon.setClickable(false);
                viewHolder.iv_delete.setVisibility(View.VISIBLE);
                viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped position goes into the shared delPosition field, which the
                        // dialog's OK callback reads later.
                        delPosition = position;
                        showNoticeDialog();
                    }
                });
            }

        } else {
            // The add tile hides the delete icon and makes the image clickable so that it can open
            // the photo picker through the listener.
            viewHolder.iv_delete.setVisibility(View.GONE);
            viewHolder.iv_icon.setClickable(true);
            Glide.with(mContext)
                    .load(R.mipmap.s_web_wideadd_icon)
                    .placeholder(R.mipmap.s_web_wideadd_icon)
                    .error(R.mipmap.poster_list_icon)
                    .into(viewHolder.iv_icon);
            viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPhotoListener.onAddClick();
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // One slot is added for the add tile; while the list is still null the count is 0, so even
        // the add tile stays hidden until addData or getImageList creates the list.
        return imageList == null ? 0 : (imageList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With three images, positions 0 to 2 are images and position 3 is the add tile.
        if (position == imageList.size()) {
            return VIEW_ADD;
        } else {
            return VIEW_ITEM;
        }
    }

    public void setmImgDomain(String mImgDomain) {
        this.mImgDomain = mImgDomain;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_delete;
        private ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);

        }

    }

    /**
     * One dialog is created lazily and reused for every delete, with delPosition telling it which
     * image to remove.
     */
    private CommonDialog delDialog;
    private int delPosition;

    private void showNoticeDialog() {
        if (delDialog == null) {
            delDialog = CommonDialog.createDialog(mContext, true, false, true, true);
            delDialog.setTitleMediate("确认删除该图片？");
            delDialog.setTextOk("确定");
            delDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    // Setting isEdited lets the caller detect that the list changed before it
                    // removes the entry and redraws all rows.
                    isEdited = true;
                    imageList.remove(delPosition);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancelCallback() {
                }
            });
        }
        // Skips show when the dialog is already up, so a second tap does not open it twice.
        if (!delDialog.isShowing()) {
            delDialog.show();
        }
    }
}
