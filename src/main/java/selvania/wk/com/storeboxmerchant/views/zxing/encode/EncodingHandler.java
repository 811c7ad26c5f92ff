/*
 * Turns a string into a CODE_128 barcode bitmap through ZXing's MultiFormatWriter, then copies the
 * BitMatrix into an opaque black-and-white ARGB bitmap.
 */
package selvania.wk.com.storeboxmerchant.views.zxing.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 生成条码图片
 */
public class EncodingHandler {

    private static final int BAR_WIDTH = 500;
    private static final int BAR_HEIGHT = 200;

    /**
     * 把 content 编成 CODE_128 一维码，黑条白底
     */
    public static Bitmap CreateOneDCode(String content) throws WriterException {
        // The size is only a request. The loops below use the matrix's own width and height, which
        // the writer may set differently for long content. Content the writer cannot encode throws
        // WriterException to the caller.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, BAR_WIDTH, BAR_HEIGHT);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: y * width + x. Set modules become opaque black (0xff000000) and
                // all others opaque white.
                pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width, because the pixels array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
