/*
 * Routes permission results for EditShakeActivity by request code: code 3 goes to
 * requestCallPhoneSuccess or requestCallPhoneFailed, and code 2 goes to the SD-card methods. Only
 * code 2 has a rationale step, which calls whyNeedSdCard. Every method ignores any other code.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class EditShakeActivity$$PermissionProxy implements PermissionProxy<EditShakeActivity> {
  @Override
  public void grant(EditShakeActivity target, int requestCode) {
    switch (requestCode) {
      case 3:
        target.requestCallPhoneSuccess();
        break;
      case 2:
        target.requestSdcardSuccess();
        break;
    }
  }

  @Override
  public void denied(EditShakeActivity target, int requestCode) {
    switch (requestCode) {
      case 3:
        target.requestCallPhoneFailed();
        break;
      case 2:
        target.requestSdcardFailed();
        break;
    }
  }

  @Override
  public void rationale(EditShakeActivity target, int requestCode) {
    switch (requestCode) {
      case 2:
        target.whyNeedSdCard();
        break;
    }
  }

  /**
   * Reports that a rationale exists only for code 2, matching the single case in rationale above.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 2:
        return true;
    }
    return false;
  }
}
