/*
 * Routes permission-request outcomes to ZhuoTieSetActivity by request code. Code 2 calls the
 * storage handlers and code 3 calls the camera handlers. Any other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class ZhuoTieSetActivity$$PermissionProxy implements PermissionProxy<ZhuoTieSetActivity> {

    @Override
    public void denied(ZhuoTieSetActivity source, int requestCode) {
        switch(requestCode) {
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
    public void grant(ZhuoTieSetActivity source, int requestCode) {
        switch(requestCode) {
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
    public void rationale(ZhuoTieSetActivity source, int requestCode) {
        switch(requestCode) {
        case 2:
            source.whyNeedSdCard();
            break;
        default:
            break;
        }
    }

    /**
     * Only code 2 asks for a rationale, so its request goes through whyNeedSdCard; code 3 has no
     * rationale case anywhere in this proxy.
     */
    @Override
    public boolean needShowRationale(int requestCode) {
        switch(requestCode) {
        case 2:
            return true;
        default:
            return false;
        }
    }
}
