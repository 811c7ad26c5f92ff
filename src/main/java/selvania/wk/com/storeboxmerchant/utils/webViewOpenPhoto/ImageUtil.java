package selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照/相册选图的 Intent，以及从返回结果取出图片文件路径
 */
public class ImageUtil {

    private static final String EXTRA_PHOTO_PATH = "photo_path";

    /**
     * 拍照，原图存到 SD 卡 /inca/ 目录（用完由 PhotoUtil 清空）
     */
    public static Intent takeBigPicture() {
        File dir = new File(Environment.getExternalStorageDirectory(), "inca");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        intent.putExtra(EXTRA_PHOTO_PATH, file.getAbsolutePath());
        return intent;
    }

    public static Intent choosePicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /**
     * 拍照时返回 takeBigPicture 记下的路径，选图时按返回的 Uri 查出文件路径
     */
    public static String retrievePath(Context context, Intent sourceIntent, Intent data) {
        if (sourceIntent != null && sourceIntent.hasExtra(EXTRA_PHOTO_PATH)) {
            return sourceIntent.getStringExtra(EXTRA_PHOTO_PATH);
        }
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
