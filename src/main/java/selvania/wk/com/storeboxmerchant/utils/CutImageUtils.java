/*
 * Captures a view as a bitmap through ViewUtil. It either shrinks the bitmap with
 * ImageManageUtil.comp and returns it as a JPEG Base64 string, or writes it at full quality as a
 * JPEG under a fixed folder on external storage. The WebView variant just reuses the View path.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 界面截图：转Base64（上传缩略图用）或保存为图片文件
 */
public class CutImageUtils {
    private static final String IMAGE_DIR = "storeboxmerchant/images";

    /**
     * View截图，压缩后返回JPEG的Base64
     */
    public static String getCutImage(Context context, View view) {
        return toBase64(ImageManageUtil.comp(ViewUtil.getViewBp(view)));
    }

    /**
     * 网页当前显示内容截图，返回JPEG的Base64
     */
    public static String getWebCutImage(Context context, WebView webView) {
        return getCutImage(context, webView);
    }

    /**
     * View截图保存为JPEG文件，返回路径，失败返回null；notifyGallery为true时通知媒体库扫描
     */
    public static String saveImage(Context context, View view, boolean notifyGallery) {
        File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
        // An existing folder is used as it is. A folder that cannot be created ends the call with
        // null before any capture happens.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Naming by millisecond time gives each save its own file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Unlike getCutImage, this path skips ImageManageUtil.comp, so the file holds the
            // full-size capture.
            ViewUtil.getViewBp(view).compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        if (notifyGallery) {
            // The broadcast carries the file Uri so the media scanner can index the new image when
            // notifyGallery is set.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return file.getAbsolutePath();
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        // NO_WRAP keeps the result on one line with no line breaks, however long the image is.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
