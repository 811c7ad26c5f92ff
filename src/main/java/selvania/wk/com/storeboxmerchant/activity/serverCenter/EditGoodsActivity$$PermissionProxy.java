/*
 * Passes MPermissions callbacks on to EditGoodsActivity by request code. Code 2 (storage) goes to
 * the sdcard grant, denial and rationale methods, code 3 (camera) goes to the camera grant and
 * denial methods, and any other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import com.zhy.m.permission.PermissionProxy;

public class EditGoodsActivity$$PermissionProxy implements PermissionProxy<EditGoodsActivity> {
    @Override
    public void grant(EditGoodsActivity source, int requestCode) {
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
    public void denied(EditGoodsActivity source, int requestCode) {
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

    @Override
    public void rationale(EditGoodsActivity source, int requestCode) {
        switch (requestCode) {
        case 2:
            source.whyNeedSdCard();
            break;
        default:
            break;
        }
    }

    /**
     * Only code 2 asks for a rationale, so a camera request never reaches rationale through this
     * proxy.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
        case 2:
            return true;
        default:
            break;
        }
        return false;
    }
}
