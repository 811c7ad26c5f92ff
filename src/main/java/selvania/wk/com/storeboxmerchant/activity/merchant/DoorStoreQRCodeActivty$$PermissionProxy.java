/*
 * Passes the permission library's results for DoorStoreQRCodeActivty to its handler methods by
 * request code, where 0 is the storage request and 3 the camera request. Grants and denials are
 * routed for both codes. Only code 0 has a rationale hook, so needShowRationale is true for 0
 * alone.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import com.zhy.m.permission.PermissionProxy;

public class DoorStoreQRCodeActivty$$PermissionProxy implements PermissionProxy<DoorStoreQRCodeActivty> {

    @Override
    public void grant(DoorStoreQRCodeActivty source, int requestCode) {
        // Codes without a case do nothing here, so they must equal SDCARD_STORAGE and
        // REQUEST_CODE_CAMERA in the activity.
        switch (requestCode){
            case 0:
                source.requestSdcardSuccess();
                break;
            case 3:
                source.requestCallPhoneSuccess();
	    break;
        }
    }

    @Override
    public void denied(DoorStoreQRCodeActivty source, int requestCode) {
        switch (requestCode){
            case 0:
                source.requestSdcardFailed();
                break;
            case 3:
                source.requestCallPhoneFailed();
	    break;
        }
    }

    @Override
    public void rationale(DoorStoreQRCodeActivty source, int requestCode) {
        switch (requestCode){
            case 0:
                source.requestNeedSdCard();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode){
            case 0:
                return true;
        }
        return false;
    }
}
