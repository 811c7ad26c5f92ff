/*
 * Routes permission results for the voucher screen by request code: code 2 reaches the storage
 * grant, denial and rationale handlers, code 3 reaches the camera grant and denial handlers, and
 * any other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class ItemVouchersActivity$$PermissionProxy implements PermissionProxy<ItemVouchersActivity> {

    @Override
    public void grant(ItemVouchersActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.requestSdcardSuccess();
                break;
            case 3:
                target.requestCallPhoneSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(ItemVouchersActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.requestSdcardFailed();
                break;
            case 3:
                target.requestCallPhoneFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void rationale(ItemVouchersActivity target, int requestCode) {
        switch (requestCode) {
            case 2:
                target.whyNeedSdCard();
                break;
            default:
                break;
        }
    }

    /**
     * Only code 2 has a rationale handler, so only code 2 answers true and every other code,
     * camera included, answers false.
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
