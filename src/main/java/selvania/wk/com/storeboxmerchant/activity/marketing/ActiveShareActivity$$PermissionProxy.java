/*
 * Dispatches permission callbacks for ActiveShareActivity by request code. Only code 0 is
 * recognised: grant, denial and rationale each map to one of the activity's storage-permission
 * handlers. Every other code is ignored, or reports that no rationale is needed.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class ActiveShareActivity$$PermissionProxy implements PermissionProxy<ActiveShareActivity> {
    @Override
    public void grant(ActiveShareActivity target, int requestCode) {
        switch (requestCode) {
            case 0:
                target.requestSdcardSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(ActiveShareActivity target, int requestCode) {
        switch (requestCode) {
            case 0:
                target.requestSdcardFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(ActiveShareActivity target, int requestCode) {
        switch (requestCode) {
            case 0:
                target.requestNeedSdCard();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            // Returning true for code 0 lets MPermissions route to rationale(), which calls
            // requestNeedSdCard.
            case 0:
                return true;
            default:
                return false;
        }
    }
}
