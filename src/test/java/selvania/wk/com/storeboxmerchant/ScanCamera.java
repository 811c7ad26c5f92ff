/*
 * Feeds made-up camera frames to the app's scan screens under Robolectric. The public methods
 * reach the screen's camera by reflection, fire the preview surface callbacks when needed, and
 * then hand delivers exactly one frame built by frame: a white NV21 image with the code drawn in
 * black at its centre. hand first waits until the screen has registered a preview callback, so the
 * frame is only delivered once the screen is asking for one.
 */
package selvania.wk.com.storeboxmerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.util.ReflectionHelpers;

import selvania.wk.com.storeboxmerchant.views.zxing.camera.CameraManager;

/**
 * The camera of the app's scan screens (views.zxing), as Robolectric's camera shadow stands in for it: a
 * code held up in front of it reaches the screen as one preview frame, which the screen's own decoding reads.
 */
public final class ScanCamera {
    private ScanCamera() {
    }

    /**
     * Holds a code up to a scan screen: the screen's preview surface is created first if it was not (the
     * system does so once the screen shows; Robolectric does not), then, once the screen asks for a frame,
     * the camera hands it one: NV21 of the preview size the camera reports, white, with the code as a black QR
     * code in its middle. A null code: the camera hands no frame data.
     */
    public static void show(Activity screen, String code) {
        CameraManager manager = ReflectionHelpers.callInstanceMethod(screen, "getCameraManager");
        // An open manager means the surface callbacks have already run; only otherwise are they
        // fired here.
        if (!manager.isOpen()) {
            createSurface(screen);
        }
        hand((Camera) ReflectionHelpers.getField(manager, "camera"), code, BarcodeFormat.QR_CODE);
    }

    /**
     * Holds a goods bar code (EAN-13) upright in front of the goods scan screen (CameraCaptureActivity, which
     * keeps its own camera): the sensor lies across the upright phone, so the bars run along its rows.
     */
    public static void showBarcode(Activity screen, String code) {
        createSurface(screen);
        hand((Camera) ReflectionHelpers.getField(screen, "mCamera"), code, BarcodeFormat.EAN_13);
    }

    private static void createSurface(Activity screen) {
        SurfaceView preview = (SurfaceView) screen.findViewById(R.id.sv_capturePreview);
        // The callback list is copied before iterating, because a callback that adds or removes
        // callbacks while it runs would break iteration over the live list.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    private static void hand(Camera camera, String code, BarcodeFormat format) {
        // Invoking the preview callback before the screen has set one would deliver the frame to
        // nobody, hence the wait.
        AppTestBase.waitFor("the screen to ask the camera for a frame",
                () -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame takes the preview size the camera reports, so the screen reads it at the
        // dimensions it expects.
        shadowOf(camera).invokePreviewCallback(code == null ? null : frame(code, format, size.width, size.height));
        camera.setOneShotPreviewCallback(null); // one frame a request, as the camera does
    }

    private static byte[] frame(String code, BarcodeFormat format, int width, int height) {
        // NV21 is a full-size Y plane of width*height bytes followed by interleaved chroma of half
        // that size: for 640x480 that is 307200 + 153600 = 460800 bytes. Y 0xff with neutral 0x80
        // chroma makes every pixel white.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, 0, width * height, (byte) 0xff);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 0x80);
        // The code gets two fifths of the shorter side: for 640x480, 480*2/5 = 192, so a 192x192
        // QR request, or a 192x96 request for EAN-13.
        int side = Math.min(width, height) * 2 / 5;
        BitMatrix bits;
        try {
            bits = format == BarcodeFormat.QR_CODE ? new QRCodeWriter().encode(code, format, side, side)
                    : new EAN13Writer().encode(code, format, side, side / 2);
        } catch (WriterException e) {
            // A WriterException becomes an unchecked error carrying the code as its message, so
            // callers need no throws clause.
            throw new IllegalArgumentException(code, e);
        }
        // a bar code lies across the frame: its x runs down the sensor's rows
        int across = format == BarcodeFormat.QR_CODE ? bits.getWidth() : bits.getHeight();
        int down = format == BarcodeFormat.QR_CODE ? bits.getHeight() : bits.getWidth();
        // Centres the code: a 192-wide QR in a 640-wide frame starts at (640-192)/2 = 224.
        int left = (width - across) / 2;
        int top = (height - down) / 2;
        for (int y = 0; y < down; y++) {
            for (int x = 0; x < across; x++) {
                // For EAN-13 the matrix is read a quarter turn rotated: frame row y reads matrix
                // column y, and frame column x reads matrix row height-1-x, so each bar fills a
                // band of whole frame rows.
                if (format == BarcodeFormat.QR_CODE ? bits.get(x, y) : bits.get(y, bits.getHeight() - 1 - x)) {
                    // Only the Y byte is darkened; the chroma stays neutral, which gives a black
                    // pixel.
                    nv21[(top + y) * width + left + x] = 0;
                }
            }
        }
        return nv21;
    }
}
