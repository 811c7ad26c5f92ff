// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): the app only shows an image in it, fitted to the view.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only fits the image; PhotoView's pinch, double-tap and drag zoom are not here.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
