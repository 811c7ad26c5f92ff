/*
 * Decodes a QR code from an image file or an in-memory bitmap using ZXing. scanningImage loads the
 * file at full resolution (inSampleSize 1) and passes the bitmap to decodeBarcodeRGB.
 * decodeBarcodeRGB copies the ARGB pixels into an int array, binarizes them with HybridBinarizer
 * and runs QRCodeReader. Both methods return null when there is no result: an empty path, a file
 * BitmapFactory cannot decode, or an image with no readable QR code.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public  class ScanImageQrCodeUtils {

    public static Result scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // 解码的参数
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 缩放比例
        opts.inSampleSize = 1;
        // decodeFile returns null for a missing or undecodable file, and that null is returned
        // before any decoding starts.
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        Result result = decodeBarcodeRGB(bitmap);
        // 释放资源
        bitmap.recycle();
        return result;
    }

    /**
     * 扫描二维码图片的方法
     */
    public static Result decodeBarcodeRGB(Bitmap bitmap) {
        Result result = null;
        // 获取图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel is allocated, so a 1000 x 800 image needs 800,000 ints, about 3.2 MB,
        // on top of the bitmap itself.
        int[] data = new int[width * height];
        bitmap.getPixels(data, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
        BinaryBitmap bitmap2 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            result = reader.decode(bitmap2);
        } catch (NotFoundException | ChecksumException | FormatException e) {
            e.printStackTrace();
        }

        // 释放 bitmap, 释放该 bitmap 占据的本地内存
        bitmap.recycle();

        return result;
    }
}
