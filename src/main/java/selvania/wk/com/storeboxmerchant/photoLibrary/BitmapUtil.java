/*
 * Opens a content or file Uri through the ContentResolver and decodes it into a Bitmap, closing
 * the stream afterwards.
 */
package selvania.wk.com.storeboxmerchant.photoLibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取
 */
public class BitmapUtil {

    /**
     * 从 uri 读出图片，读不到返回 null
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null, and that case is treated the same as an unreadable
            // Uri.
            if (in == null) {
                return null;
            }
            try {
                // decodeStream returns null for data it cannot decode, so callers must expect null
                // even without an exception.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
