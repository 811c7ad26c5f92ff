/*
 * Wraps the old android.hardware.Camera API for scanning. openDriver must run first; startPreview
 * and requestPreviewFrame do nothing until the camera is open and previewing. Each
 * requestPreviewFrame delivers at most one frame, so the caller has to ask again for the next one.
 * All methods that touch camera or previewing are synchronized on this object. closeDriver stops
 * the preview before releasing the camera, and after that a new openDriver is needed.
 */
package selvania.wk.com.storeboxmerchant.views.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 打开后置摄像头做竖屏预览，并按需把单帧预览数据交给解码线程
 */
public class CameraManager {

    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Opens the first back-facing camera; Camera.open() returns null when there is none.
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("Camera.open() failed");
        }
        // Stored before the steps that can throw, so that a failing setPreviewDisplay still leaves
        // a camera that closeDriver can release.
        camera = theCamera;
        theCamera.setPreviewDisplay(holder);
        // Rotates only what is drawn on screen; the frame bytes stay in sensor (landscape) order,
        // which is why the decoder rotates them itself.
        theCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        // The preview size the camera already reports; the code does not change it.
        cameraResolution = new Point(size.width, size.height);
        // Continuous focus is set only when the camera lists it; otherwise the camera keeps its
        // default focus mode.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            theCamera.setParameters(parameters);
        }
    }

    /**
     * 预览尺寸，x 为传感器横向宽度
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clears any pending one-shot callback first, so no frame arrives after the preview
            // has stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 下一帧预览数据以 message(what, width, height, data) 发给 handler
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // A one-shot callback fires for a single frame and is then dropped; a second call
            // before that frame arrives replaces the first.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // arg1 and arg2 carry the preview width and height, so the receiver can
                    // interpret the raw bytes.
                    handler.obtainMessage(what, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                }
            });
        }
    }
}
