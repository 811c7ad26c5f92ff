/*
 * Shows one image in a zoomable PhotoView. onCreate inflates the layout, binds the view, reads the
 * image location from the "url" intent extra and has Glide load it, with a fixed placeholder
 * drawable shown on failure.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * desc: 查看详细图片
 */
public class PhotoViewActivity extends AppCompatActivity {

    @BindView(R.id.photoview)
    PhotoView photoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        // Binding must follow setContentView because the lookup searches the inflated layout, and
        // the callbacks below use photoview.
        ButterKnife.bind(this);
        String images = getIntent().getStringExtra("url");
        // A plain SimpleTarget is used instead of into(photoview), so the PhotoView gets only the
        // final or error drawable; Glide does not manage the view's size or scaling.
        Glide.with(this).load(images).error(R.mipmap.take_out_no_photo).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                photoview.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // errorDrawable is the take_out_no_photo mipmap set by error() above, so a failed
                // load still shows a picture.
                photoview.setImageDrawable(errorDrawable);
            }
        });
    }
}
