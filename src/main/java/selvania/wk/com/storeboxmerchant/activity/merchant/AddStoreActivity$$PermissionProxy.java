/*
 * Sends permission results for AddStoreActivity to the callback that matches the request code: 1
 * is location, 2 is storage and 3 is camera. Each code has its own success and failure method.
 * Only code 2 has a rationale step, which calls whyNeedSdCard. Codes outside 1–3 reach the default
 * branches and are ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import com.zhy.m.permission.PermissionProxy;

public class AddStoreActivity$$PermissionProxy implements PermissionProxy<AddStoreActivity>{

    @Override
    public void grant(AddStoreActivity target, int requestCode) {
        switch (requestCode){
            case 1:
                target.requestLocationSuccess();
                break;
            case 2:
                target.requestSdcardSuccess();
                break;
            case 3:
                target.requestCallPhoneSuccess();
                break;
            default:break;
        }
    }

    @Override
    public void denied(AddStoreActivity target, int requestCode) {
        switch (requestCode){
            case 1:
                target.requestLocationFailed();
                break;
            case 2:
                target.requestSdcardFailed();
                break;
            case 3:
                target.requestCallPhoneFailed();
                break;
            default:break;
        }
    }

    @Override
    public void rationale(AddStoreActivity target, int requestCode) {
        switch (requestCode){
            case 2:
                target.whyNeedSdCard();
                break;
            default:break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode){
            case 2:
                return true;
            default:
        }
        return false;
    }
}
