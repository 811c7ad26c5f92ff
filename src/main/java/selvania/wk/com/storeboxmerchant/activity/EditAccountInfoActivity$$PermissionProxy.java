/*
 * Routes permission results for EditAccountInfoActivity by request code. Code 2 goes to the
 * storage callbacks and code 3 to the camera callbacks. Only code 2 has a rationale hook. Any
 * other code falls through every switch and nothing is called.
 */
package selvania.wk.com.storeboxmerchant.activity;

import com.zhy.m.permission.PermissionProxy;

public class EditAccountInfoActivity$$PermissionProxy implements PermissionProxy<EditAccountInfoActivity> {
    @Override
    public void grant(EditAccountInfoActivity target, int requestCode) {
        switch (requestCode){
            case 2:
                target.requestSdcardSuccess();
                break;
                case 3:
                    target.requestCallPhoneSuccess();
                    break;
        }
    }

    @Override
    public void denied(EditAccountInfoActivity target, int requestCode) {
        switch (requestCode){
            case 2:
                target.requestSdcardFailed();
                break;
            case 3:
                target.requestCallPhoneFailed();
                break;
        }
    }

    @Override
    public void rationale(EditAccountInfoActivity target, int requestCode) {
        switch (requestCode){
            case 2:
                target.whyNeedSdCard();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Returns true only for code 2, because rationale handles no other code.
        switch (requestCode){
            case 2:
                return true;
        }
        return false;
    }
}
