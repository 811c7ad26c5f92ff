/*
 * Routes permission results for request code 0 to the activity's storage-permission methods, so
 * grant, denial and rationale each end in one matching call, and ignores every other request code.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class KeManActOrderActivity$$PermissionProxy implements PermissionProxy<KeManActOrderActivity> {

    @Override
    public void grant(KeManActOrderActivity target, int requestCode) {
        if (requestCode == 0){
            target.requestSdcardSuccess();
        }
    }

    @Override
    public void denied(KeManActOrderActivity target, int requestCode) {
        if (requestCode == 0){
            target.requestSdcardFailed();
        }
    }

    @Override
    public void rationale(KeManActOrderActivity target, int requestCode) {
        if (requestCode == 0){
            target.requestNeedSdCard();
        }
    }

    /**
     * Only request code 0 asks for a rationale; every other code returns false.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
         if (requestCode == 0){
             return true;
         } else {
             return false;
         }
    }
}
