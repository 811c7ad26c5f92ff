/*
 * Routes permission-request results for NewTableStickSettingActivity to its callback methods by
 * request code. Code 2 goes to the sdcard methods, code 3 goes to the call-phone methods, and any
 * other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import com.zhy.m.permission.PermissionProxy;

public class NewTableStickSettingActivity$$PermissionProxy implements PermissionProxy<NewTableStickSettingActivity> {


    @Override
    public void grant(NewTableStickSettingActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.requestSdcardSuccess();
                break;
            case 3:
                source.requestCallPhoneSuccess();
                break;
            default:
                break;

        }
    }

    @Override
    public void denied(NewTableStickSettingActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.requestSdcardFailed();
                break;
            case 3:
                source.requestCallPhoneFailed();
                break;
            default:
                break;

        }
    }

    @Override
    public void rationale(NewTableStickSettingActivity source, final int requestCode) {
        // Code 3 has no rationale hook here, so only the sdcard request can reach whyNeedSdCard.
        switch (requestCode) {
            case 2:
                source.whyNeedSdCard();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean needShowRationale(final int requestCode) {
        // Returns true only for code 2, which matches the single case handled in rationale; code 3
        // and every other value return false.
        switch (requestCode) {
            case 2:
                return true;
            default:
                break;
        }
        return false;
    }

}
