/*
 * Routes the MPermissions callbacks for request code 2 to the storage-permission handlers of
 * StorePowderCommissionActivity: a grant calls requestSdcardSuccess, a denial calls
 * requestSdcardFailed, and the rationale step calls whyNeedSdCard. Any other request code does
 * nothing, and needShowRationale returns true only for code 2.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import com.zhy.m.permission.PermissionProxy;

// 创建实现 这里是对activity中的方法进行代理
public class StorePowderCommissionActivity$$PermissionProxy implements PermissionProxy<StorePowderCommissionActivity> {

    @Override
    public void grant(StorePowderCommissionActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.requestSdcardSuccess();
                break;
        }
    }

    @Override
    public void denied(StorePowderCommissionActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.requestSdcardFailed();
                break;
        }
    }

    @Override
    public void rationale(StorePowderCommissionActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.whyNeedSdCard();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 2:
                return true;
        }
        return false;
    }

}
