/*
 * Writes a bitmap as a JPEG file into a storeboxmerchant folder and returns the file's absolute
 * path, or null when writing fails.
 */
package selvania.wk.com.storeboxmerchant.photoLibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把 Bitmap 存成 JPEG 文件
 */
public class Bitmap2JPEGAndSave {

    /**
     * 存到 SD 卡（不可用时存到应用缓存目录）的 storeboxmerchant 目录，返回文件路径，失败返回 null
     */
    public static String saveBitmap2JPEG(Context context, String fileName, Bitmap bitmap) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStorageDirectory(), "storeboxmerchant")
                : new File(context.getCacheDir(), "storeboxmerchant");
        // The result of mkdirs is ignored. If the folder cannot be made, FileOutputStream throws,
        // and the method returns null.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Compresses at quality 90 out of 100. The boolean result of compress is not
                // checked, so a failed encode still returns the path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                // The stream is closed in finally, so it is released even when compress or flush
                // throws.
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
