/*
 * Routes MPermissions results for ActiveWebActivity by request code: 0 is the storage request from
 * the share flow, 2 the storage request for picking a photo and 3 the camera request for taking
 * one. grant and denied call the matching annotated activity method, rationale handles only code
 * 0, and needShowRationale answers true only for code 0. Any other code is ignored, or answers
 * false.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class ActiveWebActivity$$PermissionProxy implements PermissionProxy<ActiveWebActivity> {

    @Override
    public void grant(ActiveWebActivity source, int requestCode) {
        switch (requestCode) {
            case 0:
                source.requestSdcardSuccess();
                break;
            case 2:
                source.requestSdCardSuccess();
                break;
            case 3:
                source.requestCallPhoneSuccess();
                break;
        }
    }

    @Override
    public void denied(ActiveWebActivity source, int requestCode) {
        switch (requestCode) {
            case 0:
                source.requestSdcardFailed();
                break;
            case 2:
                source.requestSdCardFailed();
                break;
            case 3:
                source.requestCallPhoneFailed();
                break;
        }
    }

    @Override
    public void rationale(ActiveWebActivity source, int requestCode) {
        switch (requestCode) {
            case 0:
                source.requestNeedSdCard();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 2:
                return false;
            case 3:
                return false;
            case 0:
                return true;
        }
        // Codes with no case here, such as 1, never ask for a rationale.
        return false;
    }
}
