/*
 * Shows a full-screen camera preview with a MaskView drawn over it, takes one still picture, turns
 * it a quarter turn, cuts out the part under the mask's frame and writes it as JPEG to the path
 * given in the IMAGE_PATH extra. setupViews reads the frame shape and colours from intent extras
 * and registers the activity as the preview surface's callback. The camera is therefore opened in
 * surfaceCreated and released in surfaceDestroyed. The shutter button only acts while mCamera is
 * non-null. saveCrop then ends the activity in one of two ways: with RESULT_OK and the path, or,
 * when writing fails, with a toast and no result set.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

/**
 * 证件拍照：相机预览上画一个 ratio_width:ratio_height、宽为屏宽 percent_width 的取景框，
 * 拍照后裁出框内部分存到 IMAGE_PATH，并以同名 extra 返回。
 */
public class CropActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Non-null only from a successful surfaceCreated until surfaceDestroyed; both the shutter
     * handler and the release path check it.
     */
    private Camera mCamera;
    private MaskView mMaskView;
    private String mImagePath;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_card_crop_camera);
        Intent intent = getIntent();
        mImagePath = intent.getStringExtra("IMAGE_PATH");
        // Each missing extra falls back to its own default. The frame is ratio_width wide for
        // every ratio_height tall and spans percent_width of the view's width. hint_text may be
        // null, and then no hint is drawn.
        mMaskView = new MaskView(this, intent.getIntExtra("ratio_width", 855), intent.getIntExtra("ratio_height", 541),
                intent.getFloatExtra("percent_width", 0.8f), intent.getIntExtra("mask_color", 0x2F000000),
                intent.getIntExtra("rect_corner_color", 0xFF00FF00), intent.getIntExtra("text_color", 0xFFFFFFFF),
                intent.getStringExtra("hint_text"));
        FrameLayout container = (FrameLayout) findViewById(R.id.fl_crop_container);
        // The mask is added to the same FrameLayout with MATCH_PARENT, so it lies over the preview
        // at the container's size; saveCrop scales by the mask's size as if it were the preview's.
        container.addView(mMaskView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ((SurfaceView) findViewById(R.id.sv_crop_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(CropActivity.this);
            }
        });
        findViewById(R.id.btn_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCamera != null) {
                    // Disabled before takePicture so a second tap cannot start another capture
                    // while the first is running; it is never re-enabled because saving always
                    // finishes the activity.
                    v.setEnabled(false);
                    // Only the JPEG callback is given; the shutter and raw callbacks are null, so
                    // data holds the encoded JPEG bytes.
                    mCamera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            saveCrop(data);
                        }
                    });
                }
            }
        });
    }

    private void saveCrop(byte[] data) {
        Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
        Matrix matrix = new Matrix();
        // A 90 degree turn matching setDisplayOrientation(90) on the preview, so the picture's
        // axes line up with the portrait mask view.
        matrix.postRotate(90);
        Bitmap rotated = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        Rect frame = mMaskView.getFrame();
        // Frame coordinates are mask-view pixels and are scaled per axis into rotated-picture
        // pixels. For example, a 1080x1920 view over a 3000x4000 picture gives scaleX of about
        // 2.78 and scaleY of about 2.08, so a frame left of 108 becomes column 300.
        float scaleX = (float) rotated.getWidth() / mMaskView.getWidth();
        float scaleY = (float) rotated.getHeight() / mMaskView.getHeight();
        int left = (int) (frame.left * scaleX);
        int top = (int) (frame.top * scaleY);
        // Width and height are clamped so that left plus width and top plus height stay inside the
        // rotated bitmap, as createBitmap requires.
        int width = Math.min((int) (frame.width() * scaleX), rotated.getWidth() - left);
        int height = Math.min((int) (frame.height() * scaleY), rotated.getHeight() - top);
        Bitmap crop = Bitmap.createBitmap(rotated, left, top, width, height);
        File file = new File(mImagePath);
        // Creates any missing parent directories so the stream below can create the file.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream whether compress succeeds or an IOException is
        // thrown.
        try (FileOutputStream out = new FileOutputStream(file)) {
            crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            showToast("图片保存失败");
            finishActivity(this);
            return;
        }
        // The result carries back the same path it was given, so the caller reads the cropped file
        // from there.
        Intent intent = new Intent();
        intent.putExtra("IMAGE_PATH", mImagePath);
        setResult(RESULT_OK, intent);
        finishActivity(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            showToast("相机未经授权");
            finishActivity(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview, releases the camera and clears the field so later shutter taps do
        // nothing.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 半透明遮罩 + 居中取景框（四角描边）+ 提示文字
     */
    private static class MaskView extends View {
        private final int ratioWidth;
        private final int ratioHeight;
        private final float percentWidth;
        private final int maskColor;
        private final int cornerColor;
        private final int textColor;
        private final String hint;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * A single Rect reused by every getFrame call; callers get this same instance, so its
         * values change on the next call.
         */
        private final Rect frame = new Rect();

        MaskView(Context context, int ratioWidth, int ratioHeight, float percentWidth, int maskColor, int cornerColor, int textColor, String hint) {
            super(context);
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
            this.percentWidth = percentWidth;
            this.maskColor = maskColor;
            this.cornerColor = cornerColor;
            this.textColor = textColor;
            this.hint = hint;
        }

        /**
         * Centres a box of percentWidth of the view width, with its height taken from the ratio.
         * Example: a 1080x1920 view with 0.8 and 855:541 gives w 864, h 864*541/855 = 546 by
         * integer division, left 108 and top 687. Before layout getWidth is 0, so the frame is
         * empty.
         */
        Rect getFrame() {
            int w = (int) (getWidth() * percentWidth);
            int h = w * ratioHeight / ratioWidth;
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            frame.set(left, top, left + w, top + h);
            return frame;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Four filled rectangles surround the frame and leave its inside uncovered, so the
            // preview shows through there undimmed.
            Rect r = getFrame();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(maskColor);
            canvas.drawRect(0, 0, getWidth(), r.top, paint);
            canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, r.top, r.left, r.bottom, paint);
            canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
            // Outlines the entire frame rectangle with a 6 px stroke in the corner colour.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(cornerColor);
            canvas.drawRect(r, paint);
            if (hint != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(textColor);
                paint.setTextSize(40);
                paint.setTextAlign(Paint.Align.CENTER);
                // The hint is centred horizontally, with its baseline 80 px below the frame's
                // bottom edge.
                canvas.drawText(hint, getWidth() / 2f, r.bottom + 80, paint);
            }
        }
    }
}
