/*
 * Runs the scan loop between two threads. Built on the main looper, it starts the camera preview
 * and asks for one frame. The frame goes to decodeHandler on its own HandlerThread, where it is
 * rotated, cropped and decoded. The result comes back here as DECODE_SUCCEEDED or DECODE_FAILED. A
 * failure asks for the next frame, so scanning repeats until a code is found. A success goes to
 * the page's handleDecode and no new frame is requested until restartPreviewAndDecode. The running
 * flag stops both sides. The reader is only used on the decode thread.
 */
package selvania.wk.com.storeboxmerchant.views.zxing.utils;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import selvania.wk.com.storeboxmerchant.activity.checkstand.ScanQRCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ChargeOffActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.views.zxing.camera.CameraManager;

/**
 * 扫码页的主线程 Handler：启动预览，把预览帧交给解码线程，解出结果后回调所在页面的 handleDecode；
 * 三个页面参数中只有所在的那个不为 null。decodeMode：256 一维码，512 二维码，768 全部
 */
public class ScanQRCodeActivityHandler extends Handler {

    /**
     * Bit flags tested with &, so 768 (256 | 512) turns on both groups of formats.
     */
    private static final int BARCODE_MODE = 256;
    private static final int QRCODE_MODE = 512;
    /**
     * DECODE goes to decodeHandler; DECODE_SUCCEEDED and DECODE_FAILED come back to this handler.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private final ScanQRCodeActivity scanQRCodeActivity;
    private final ScanQRTableStickActivity tableStickActivity;
    private final ChargeOffActivity chargeOffActivity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    public ScanQRCodeActivityHandler(ScanQRCodeActivity scanQRCodeActivity, ScanQRTableStickActivity tableStickActivity,
                                     ChargeOffActivity chargeOffActivity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.scanQRCodeActivity = scanQRCodeActivity;
        this.tableStickActivity = tableStickActivity;
        this.chargeOffActivity = chargeOffActivity;
        this.cameraManager = cameraManager;

        List<BarcodeFormat> formats = new ArrayList<>();
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.add(BarcodeFormat.EAN_13);
            formats.add(BarcodeFormat.EAN_8);
            formats.add(BarcodeFormat.UPC_A);
            formats.add(BarcodeFormat.CODE_128);
            formats.add(BarcodeFormat.CODE_39);
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limits the reader to the formats chosen above, so each frame is only tried against those
        // formats.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);

        decodeThread = new HandlerThread("decode");
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Frames that were already queued when quitSynchronously set running to false are
                // dropped without decoding.
                if (running && msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        // Must come before the first frame request, because CameraManager only registers the frame
        // callback while previewing.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        // Results that were posted before quitSynchronously but handled after it are ignored.
        if (!running) {
            return;
        }
        if (msg.what == DECODE_SUCCEEDED) {
            Bundle bundle = new Bundle();
            Result result = (Result) msg.obj;
            if (scanQRCodeActivity != null) {
                // Calls the first page that is non-null, in this fixed order.
                scanQRCodeActivity.handleDecode(result, bundle);
            } else if (tableStickActivity != null) {
                tableStickActivity.handleDecode(result, bundle);
            } else if (chargeOffActivity != null) {
                chargeOffActivity.handleDecode(result, bundle);
            }
        } else if (msg.what == DECODE_FAILED) {
            // Keeps the loop going: every failed frame leads to exactly one request for the next
            // frame.
            cameraManager.requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * Called by the page after it has handled a result, to start scanning again.
     */
    public void restartPreviewAndDecode() {
        running = true;
        cameraManager.requestPreviewFrame(decodeHandler, DECODE);
    }

    public void quitSynchronously() {
        // Order matters: running goes false first so that any frame still in flight is ignored;
        // stopPreview clears the frame callback; quit ends the decode looper; join waits up to 500
        // ms for a decode in progress. Finally, results it already posted are removed from the
        // queue.
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    /**
     * Asks the same page that receives the results for its scan window, in rotated (portrait)
     * frame coordinates.
     */
    private Rect getCropRect() {
        if (scanQRCodeActivity != null) {
            return scanQRCodeActivity.getCropRect();
        } else if (tableStickActivity != null) {
            return tableStickActivity.getCropRect();
        }
        return chargeOffActivity.getCropRect();
    }

    /**
     * 预览帧是横向的，先旋转 90 度成竖向，再按扫描框裁剪后解码；相机没给帧数据时按解码失败处理
     */
    private void decode(byte[] data, int width, int height) {
        if (data == null) {
            obtainMessage(DECODE_FAILED).sendToTarget();
            return;
        }
        // Same length as the input, but the loop only fills the first width * height bytes, the
        // luminance plane, which is all the luminance source reads.
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates 90° clockwise: pixel (x, y) goes to row x, column height-1-y. For a 4x3
                // frame, the top-left byte (0,0) lands at index 0*3+3-0-1 = 2, the top-right of
                // the new 3-wide, 4-tall image.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int rotatedWidth = height;
        int rotatedHeight = width;
        Rect rect = getCropRect();
        // A missing, empty or out-of-bounds rect falls back to the whole frame. Example for a
        // 640x480 preview rotated to 480x640: a rect with right = 500 exceeds 480, so the whole
        // frame is decoded.
        if (rect == null || rect.left < 0 || rect.top < 0 || rect.right > rotatedWidth || rect.bottom > rotatedHeight
                || rect.width() <= 0 || rect.height() <= 0) {
            rect = new Rect(0, 0, rotatedWidth, rotatedHeight);
        }
        Result result = null;
        try {
            // The last argument false means the crop is not mirrored horizontally.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                    rect.left, rect.top, rect.width(), rect.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
        } finally {
            // decodeWithState keeps state between calls; reset clears it so each frame starts
            // fresh, whether it decoded or threw.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }
}
