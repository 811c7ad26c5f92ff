/*
 * Starts TakePhoto either from the camera or from the gallery, optionally with cropping and
 * compression. The crop size comes from setCutSize and defaults to 800×800. Captured and cropped
 * images go to a new timestamped JPEG under storeboxmerchant/temp on external storage.
 */
package selvania.wk.com.storeboxmerchant.photoLibrary;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.File;

/**
 * 通过 TakePhoto 拍照（128）或从相册选图（129），按 setCutSize 的尺寸裁剪并压缩
 */
public class CheckImageUtils {

    private static final int CODE_CAMERA = 128;
    private static final int CODE_ALBUM = 129;
    /**
     * Used for both width and height, so the default crop is an 800×800 square.
     */
    private static final int DEFAULT_CUT_SIZE = 800;

    /**
     * 为 true 时 takePhoto 也裁剪
     */
    public boolean isSetCrop;
    private int cutWidth = DEFAULT_CUT_SIZE;
    private int cutHeight = DEFAULT_CUT_SIZE;

    public void setCutSize(int width, int height) {
        this.cutWidth = width;
        this.cutHeight = height;
    }

    /**
     * code 128 拍照，129 相册；裁剪为 setCutSize 的尺寸
     */
    public void takePhotoWithCrop(TakePhoto takePhoto, int code) {
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), true);
        // The aspect ratio equals the output size. For example, setCutSize(400, 300) gives a 4:3
        // crop written as 400×300 pixels.
        CropOptions options = new CropOptions.Builder().setAspectX(cutWidth).setAspectY(cutHeight)
                .setOutputX(cutWidth).setOutputY(cutHeight).create();
        // Any code other than 129 goes to the camera, including codes other than 128.
        if (code == CODE_ALBUM) {
            takePhoto.onPickFromGalleryWithCrop(outputUri(), options);
        } else {
            takePhoto.onPickFromCaptureWithCrop(outputUri(), options);
        }
    }

    /**
     * code 129 或 type 1 从相册选图，否则拍照；isCompress 为 true 时压缩，isSetCrop 为 true 时裁剪
     */
    public void takePhoto(TakePhoto takePhoto, int code, int type, boolean isCompress) {
        if (isSetCrop) {
            // type 1 forces the gallery. Otherwise code is passed through unchanged.
            takePhotoWithCrop(takePhoto, type == 1 ? CODE_ALBUM : code);
            return;
        }
        if (isCompress) {
            takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), true);
        }
        if (code == CODE_ALBUM || type == 1) {
            // A gallery pick without cropping takes no output Uri.
            takePhoto.onPickFromGallery();
        } else {
            takePhoto.onPickFromCapture(outputUri());
        }
    }

    private static Uri outputUri() {
        File dir = new File(Environment.getExternalStorageDirectory(), "storeboxmerchant/temp");
        dir.mkdirs();
        // The file name is the current time in milliseconds, so each call gets a new file unless
        // two calls fall in the same millisecond.
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }
}
