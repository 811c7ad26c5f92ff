/*
 * Reads files into byte arrays and shrinks bitmaps by re-encoding them as JPEG at falling quality
 * until they fit a size limit.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片文件读取与压缩
 */
public class ImageManageUtil {
    private static final int MAX_KB = 100;

    /**
     * 读取文件全部字节，失败返回空数组
     */
    public static byte[] getByte(File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On a read error, whatever was read before the failure is returned; a missing file gives
        // an empty array.
        return out.toByteArray();
    }

    /**
     * 按JPEG质量逐步压缩，直到不超过100KB（质量最低10）
     */
    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Uses integer KB division, so anything under 101 KB still passes. E.g. 150 KB at quality
        // 100 is retried at 90, 80 and so on, and the loop stops at 10 even if the result is still
        // too big.
        while (baos.toByteArray().length / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The result is decoded from the compressed bytes, so it carries JPEG artifacts and no
        // transparency.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }
}
