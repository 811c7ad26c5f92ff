/*
 * Builds camera, gallery and crop intents from a CropParams, then routes their results to a
 * CropHandler. In the camera flow the photo is written to params.uri under request code 128. When
 * cropping is enabled, the handler then starts the crop screen under 127, and that screen reads
 * and overwrites the same uri. Only codes 127 and 128 are handled, so a gallery pick reaches
 * handleResult only if the caller starts it under one of them.
 */
package selvania.wk.com.storeboxmerchant.photoLibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照(请求码 128)后调系统裁剪，相册选图直接带裁剪(请求码 127)，裁剪结果写入 CropParams.uri 后回调 CropHandler
 */
public class CropHelper {

    private static final int REQUEST_CROP = 127;
    private static final int REQUEST_CAMERA = 128;

    /**
     * clearCacheDir empties this folder.
     */
    static File getCacheDir() {
        return new File(Environment.getExternalStorageDirectory(), "storeboxmerchant/crop");
    }

    public static Intent buildCameraIntent(CropParams params) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    public static Intent buildGalleryIntent(CropParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (params.enable) {
            putCropExtras(intent, params);
        }
        return intent;
    }

    private static Intent buildCropIntent(CropParams params) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The crop reads params.uri, and putCropExtras also sets it as the output, so the cropped
        // image replaces the captured photo in the same file.
        intent.setDataAndType(params.uri, "image/*");
        // Lets the crop app read the Uri owned by this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        putCropExtras(intent, params);
        return intent;
    }

    private static void putCropExtras(Intent intent, CropParams params) {
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", params.aspectX);
        intent.putExtra("aspectY", params.aspectY);
        intent.putExtra("outputX", params.outputX);
        intent.putExtra("outputY", params.outputY);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", params.noFaceDetection);
        // Asks for the result to be written to the output file instead of being returned as a
        // bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    /**
     * 在页面的 onActivityResult 中调用；只处理 127、128 两个请求码
     */
    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so a page can pass every result here from its
        // onActivityResult.
        if (handler == null || (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA)) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onFailed("操作失败");
            return;
        }
        CropParams params = handler.getCropParams();
        // Camera with cropping enabled: no callback fires yet. The crop result comes back under
        // 127, passes through here again, and then reaches the callbacks below.
        if (requestCode == REQUEST_CAMERA && params.enable) {
            handler.handleIntent(buildCropIntent(params), REQUEST_CROP);
            return;
        }
        Uri uri = params.uri;
        // If nothing was written at params.uri, for example when the gallery returns its own
        // content Uri, the Uri from the result intent is used instead.
        if (!new File(uri.getPath()).exists() && data != null && data.getData() != null) {
            uri = data.getData();
        }
        // bitmap is null when there is no intent or no "data" extra.
        Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        // compress takes priority. In that case onPhotoCropped is not called and the bitmap is not
        // passed on.
        if (params.compress) {
            handler.onCompressed(uri);
        } else {
            handler.onPhotoCropped(uri, bitmap);
        }
    }

    public static void clearCacheDir() {
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the folder's direct entries are deleted, and the delete results are
                // ignored.
                file.delete();
            }
        }
    }
}
