/*
 * Holds the settings for one crop: the output file uri, aspect ratio, output size in pixels and
 * on/off flags. Construction and each refreshUri call point uri at a new file.
 */
package selvania.wk.com.storeboxmerchant.photoLibrary;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 裁剪参数：输出文件 uri、宽高比、输出尺寸，enable 为是否裁剪，compress 为是否压缩
 */
public class CropParams {

    public Uri uri;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;
    public boolean enable = true;
    public boolean compress;
    public boolean noFaceDetection = true;

    public CropParams(Context context) {
        refreshUri();
    }

    /**
     * 每次拍照/选图前换一个新的输出文件
     */
    public void refreshUri() {
        File dir = CropHelper.getCacheDir();
        dir.mkdirs();
        // The millisecond timestamp gives each call its own file name, so a new crop does not
        // overwrite the previous one unless two calls fall in the same millisecond.
        uri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
