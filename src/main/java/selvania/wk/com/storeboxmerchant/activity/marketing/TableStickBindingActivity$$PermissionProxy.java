/*
 * Routes runtime-permission callbacks for TableStickBindingActivity by request code. In grant and
 * denied, code 2 goes to the storage handlers and code 3 to the camera handlers. Only code 2 has a
 * rationale handler, and other codes are ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class TableStickBindingActivity$$PermissionProxy implements PermissionProxy<TableStickBindingActivity> {

    @Override
    public void grant(TableStickBindingActivity target, int requestCode) {
    switch (requestCode) {
        case 2:
        target.requestSdcardSuccess();
        break;
        case 3:
        target.requestCallPhoneSuccess();
        break;}
          
    }

    @Override
    public void denied(TableStickBindingActivity target, int requestCode) {
    switch (requestCode) {
        case 2:
        target.requestSdcardFailed();
        break;
        case 3:
        target.requestCallPhoneFailed();
        break;}
            
    }

    @Override
    public void rationale(TableStickBindingActivity target, int requestCode) {
    switch (requestCode) {
        case 2:
        target.whyNeedSdCard();
        break;}
            
    }


    @Override
    public boolean needShowRationale(int requestCode) {
    // Any code other than 2, including the camera code 3, falls through to false.
    switch (requestCode) {
        case 2:
        return true;
        }
        return false;
    }

}
