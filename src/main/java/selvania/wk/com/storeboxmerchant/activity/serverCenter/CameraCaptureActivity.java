/*
 * Scans a barcode from the live camera preview and returns its text under result. The camera opens
 * when the surface is created and is released when the surface is destroyed. Each frame is
 * requested with a one-shot callback, and onPreviewFrame either finishes with a result or asks for
 * the next frame, so at most one frame is decoded at a time.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

/**
 * 扫商品条码：相机预览逐帧解码，识别到后以 extra "result" 返回条码
 */
public class CameraCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceView svPreview;
    private Camera mCamera;
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_camera_capture_scan);
        ((TextView) findViewById(R.id.title)).setText("扫描条形码");
        svPreview = (SurfaceView) findViewById(R.id.sv_capturePreview);
        svPreview.getHolder().addCallback(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(CameraCaptureActivity.this);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            // Turns only the on-screen preview 90 degrees for portrait. The frame data is not
            // turned, which is why onPreviewFrame rotates it.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // Any failure to open or start the camera, such as a missing permission or a camera
            // already in use, closes the screen with a toast.
            showToast("相机未经授权");
            finishActivity(this);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // Clears the callback before stopping so that no frame is delivered for a released
            // camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int w = size.width;
        int h = size.height;
        // 预览是竖屏，把亮度平面顺时针转 90° 后再解码
        byte[] rotated = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Reads only the first w*h bytes, which are the luminance plane. Pixel (x, y)
                // lands at row x, column h-1-y. For a 640x480 preview, pixel (0, 0) goes to index
                // 479, the end of the first 480-wide row.
                rotated[x * h + h - 1 - y] = data[y * w + x];
            }
        }
        // Width and height are swapped to h by w to match the rotated buffer, and the crop covers
        // the whole frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, h, w, 0, 0, h, w, false);
        try {
            Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            Intent intent = new Intent();
            intent.putExtra("result", result.getText());
            setResult(RESULT_OK, intent);
            finishActivity(this);
        } catch (NotFoundException e) {
            // When no code is found, one more frame is requested. After a result no new callback
            // is set, so scanning stops.
            camera.setOneShotPreviewCallback(this);
        } finally {
            // Resetting clears the decoder state between frames, whether the decode succeeded or
            // failed.
            mReader.reset();
        }
    }
}
