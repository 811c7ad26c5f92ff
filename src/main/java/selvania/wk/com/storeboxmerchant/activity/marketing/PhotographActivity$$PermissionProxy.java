/*
 * Routes permission outcomes for PhotographActivity by request code: code 2 (storage) and code 3
 * (camera) each go to their success or failure handler. Any other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class PhotographActivity$$PermissionProxy implements PermissionProxy<PhotographActivity> {

    @Override
    public void grant(PhotographActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.requestSdcardSuccess();
                break;

            case 3:
                source.requestCallPhoneSuccess();
                break;
        }
    }

    @Override
    public void denied(PhotographActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.requestSdcardFailed();
                break;

            case 3:
                source.requestCallPhoneFailed();
                break;
        }
    }

    @Override
    public void rationale(PhotographActivity source, int requestCode) {
        switch (requestCode) {
            case 2:
                source.whyNeedSdCard();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        // Only code 2 answers true, and only code 2 has a rationale handler, so a camera request
        // (3) never gets a rationale callback.
        switch (requestCode) {
            case 2:
                return true;
        }
        return false;
    }
}
