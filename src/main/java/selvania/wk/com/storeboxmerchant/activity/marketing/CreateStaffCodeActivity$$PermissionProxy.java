/*
 * Routes permission callbacks to CreateStaffCodeActivity by request code: 2 goes to the storage
 * handlers and 3 to the camera handlers, for both grant and denial. Only code 2 has a rationale
 * handler, and needShowRationale reports true for 2 alone. These switch values must stay in step
 * with REQUEST_CODE_SDCARD and REQUEST_CODE_CAMERA in the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class CreateStaffCodeActivity$$PermissionProxy implements PermissionProxy<CreateStaffCodeActivity> {
    @Override
    public void grant(CreateStaffCodeActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.requestSdcardSuccess();
                break;
            case 3:
                target.requestCallPhoneSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(CreateStaffCodeActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.requestSdcardFailed();
                break;
            case 3:
                target.requestCallPhoneFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(CreateStaffCodeActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.whyNeedSdCard();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 2:
                return true;
        }

        return false;
    }
}
