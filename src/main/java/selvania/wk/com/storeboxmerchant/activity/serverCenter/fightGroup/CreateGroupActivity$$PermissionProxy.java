/*
 * Dispatches permission results for CreateGroupActivity by request code. Code 2, the activity's
 * storage request, goes to the storage success or failure method. Code 3, its camera request, goes
 * to the camera success or failure method. Other codes do nothing, and needShowRationale returns
 * false for every code.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import com.zhy.m.permission.PermissionProxy;

public class CreateGroupActivity$$PermissionProxy implements PermissionProxy<CreateGroupActivity> {

    @Override
    public void grant(CreateGroupActivity target, int requestCode) {
        // These case values must stay equal to REQUEST_CODE_SDCARD and REQUEST_CODE_CAMERA in the
        // activity, or a permission result reaches no handler.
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
    public void denied(CreateGroupActivity target, int requestCode) {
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
    public void rationale(CreateGroupActivity target, int requestCode) {
        switch (requestCode) {
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            default:
                return false;
        }
    }
}
