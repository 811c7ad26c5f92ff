/*
 * Routes permission-library callbacks for LoginActivity by request code. Grant, denial and
 * rationale for GET_DEVICE_ID go to the matching activity methods, and any other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity;

import com.zhy.m.permission.PermissionProxy;

public class LoginActivity$$PermissionProxy implements PermissionProxy<LoginActivity> {
    @Override
    public void grant(LoginActivity target, int requestCode) {
        if (requestCode == LoginActivity.GET_DEVICE_ID) {
            target.requestGetDeviceIdSuccess();
        }
    }

    @Override
    public void denied(LoginActivity target, int requestCode) {
        if (requestCode == LoginActivity.GET_DEVICE_ID) {
            target.requestGetDeviceIdFailed();
        }
    }

    @Override
    public void rationale(LoginActivity target, int requestCode) {
        if (requestCode == LoginActivity.GET_DEVICE_ID) {
            target.requestGetDeviceId();
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Only GET_DEVICE_ID asks for a rationale; every other request code answers false.
        if (requestCode == LoginActivity.GET_DEVICE_ID) {
            return true;
        }
        return false;
    }
}
