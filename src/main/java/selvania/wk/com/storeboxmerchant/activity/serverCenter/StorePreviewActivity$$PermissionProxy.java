/*
 * Forwards the permission library's callbacks to StorePreviewActivity by request code. Code 2 goes
 * to the storage handlers and code 3 to the camera handlers. Any other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import com.zhy.m.permission.PermissionProxy;

public class StorePreviewActivity$$PermissionProxy implements PermissionProxy<StorePreviewActivity> {

    @Override
    public void grant(StorePreviewActivity source, int requestCode) {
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
    public void denied(StorePreviewActivity source, int requestCode) {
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

    /**
     * Only code 2 has a rationale handler, and needShowRationale below reports true for code 2
     * alone, which matches that.
     */
    @Override
    public void rationale(StorePreviewActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.whyNeedSdCard();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 2:
                return true;

            case 3:
                return false;

            default:
                return false;
        }
    }

}
