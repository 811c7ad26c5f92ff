/*
 * Routes MPermissions results to MainActivity: request code 1 calls requestCallPhoneSuccess when
 * granted and requestCallPhoneFailed when denied, other codes are ignored, needShowRationale
 * always answers false and rationale does nothing.
 */
package selvania.wk.com.storeboxmerchant.activity;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {
    @Override
    public void grant(MainActivity target, int requestCode) {
        switch (requestCode){
            case 1:
                target.requestCallPhoneSuccess();
                break;
        }
    }

    @Override
    public void denied(MainActivity target, int requestCode) {
        switch (requestCode){
            case 1:
                target.requestCallPhoneFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(MainActivity target, int requestCode) {

    }
}
