/*
 * Routes permission outcomes for BoutiqueActivity by request code: code 2 reaches the storage
 * handlers, code 3 reaches the camera handlers, and any other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class BoutiqueActivity$$PermissionProxy implements PermissionProxy<BoutiqueActivity>
{

    @Override
    public void grant(BoutiqueActivity source, int requestCode)
    {
        // These codes must match the activity's REQUECT_CODE_SDCARD (2) and REQUECT_CODE_CAMERA
        // (3) constants, or a result reaches no handler.
        switch (requestCode)
        {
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
    public void denied(BoutiqueActivity source, int requestCode)
    {
        switch (requestCode)
        {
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
     * Only code 2 has a rationale handler; a rationale call for code 3 does nothing.
     */
    @Override
    public void rationale(BoutiqueActivity source, int requestCode)
    {
        switch (requestCode)
        {
        case 2:
            source.whyNeedSdCard();
            break;
        default:
            break;
        }
    }

    /**
     * Returns true only for code 2, the one code that has a rationale handler above.
     */
    @Override
    public boolean needShowRationale(int requestCode)
    {
        switch (requestCode)
        {
        case 2:
            return true;
        default:
            return false;
        }
    }
}
