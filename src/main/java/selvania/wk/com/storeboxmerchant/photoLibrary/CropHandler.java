/*
 * The callback interface CropHelper.handleResult uses to report cancel, failure, compressed or
 * cropped results. Through it, handleResult also reads the CropParams and asks the page to start
 * the crop screen.
 */
package selvania.wk.com.storeboxmerchant.photoLibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 由需要拍照/选图并裁剪的页面实现，接收 CropHelper 处理后的结果
 */
public interface CropHandler {

    /**
     * bitmap 可能为 null，此时从 uri 读取
     */
    void onPhotoCropped(Uri uri, Bitmap bitmap);

    void onCompressed(Uri uri);

    void onCancel();

    void onFailed(String message);

    /**
     * 需要再启动一个界面（如系统裁剪）时调用，实现方用 startActivityForResult 启动
     */
    void handleIntent(Intent intent, int requestCode);

    /**
     * Read by handleResult on every successful result. Its uri is both the camera output and the
     * crop input and output.
     */
    CropParams getCropParams();
}
