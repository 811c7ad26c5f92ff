/*
 * Checks at runtime whether the camera permission is granted; it only reads the state and never
 * asks the user, so callers must request it themselves.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionUtils {

    /**
     * 是否已获得相机权限
     */
    public boolean checkCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
