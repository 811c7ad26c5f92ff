/*
 * Starts an asynchronous Glide load and publishes the result in the static bp. bp stays null until
 * the load finishes, so readers must wait for it.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 异步加载网络图片，加载完成后存入bp供分享使用
 */
public class GetBitmapUtil {
    public static Bitmap bp;

    public static void getBitmap(Context context, String url) {
        // Clearing first keeps the previous URL's bitmap from being read while this load is still
        // pending.
        bp = null;
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bp = resource;
            }
        });
    }
}
