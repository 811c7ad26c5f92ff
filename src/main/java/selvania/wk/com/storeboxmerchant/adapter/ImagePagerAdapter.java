/*
 * Pages through poster templates, one full-size image per page, loaded with Glide. instantiateItem
 * builds an ImageView for each position on demand, adds it to the container and returns the view
 * as the page key. destroyItem removes it again. A tap reports the position and its bean to the
 * optional listener.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;

/**
 * 海报大图预览，每页一张模板图，点击回调 OnItemClickListener
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Each bean's template_img path is joined to this prefix by plain concatenation.
     */
    private static final String IMAGE_HOST = "http://admin.poster.example/";

    private Context mContext;
    /**
     * The caller's list is held by reference; getCount reads its size on every call.
     */
    private List<PosterNewEntity.DataBean> mImages;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, PosterNewEntity.DataBean filePath);
    }

    public ImagePagerAdapter(Context context, List<PosterNewEntity.DataBean> images) {
        this.mContext = context;
        this.mImages = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's view itself, so an identity check is enough to match
        // a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // If the load fails, the shared placeholder image is shown instead.
        Glide.with(mContext).load(IMAGE_HOST + mImages.get(position).getTemplate_img())
                .error(R.mipmap.take_out_no_photo).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; taps are ignored until one is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, mImages.get(position));
                }
            }
        });
        // The image fills the pager in both directions, and FIT_CENTER keeps its aspect ratio
        // inside that space.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem for this position.
        container.removeView((View) object);
    }
}
