/*
 * Routes permission results for ActiveActivity by request code: code 2 goes to the storage
 * callbacks and code 3 to the camera callbacks, on grant or on denial. Only code 2 has a rationale
 * step, so needShowRationale answers true for 2 and false for every other code.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class ActiveActivity$$PermissionProxy implements PermissionProxy<ActiveActivity> {
  @Override
  public void grant(ActiveActivity source, int requestCode) {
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
  public void denied(ActiveActivity source, int requestCode) {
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
  public void rationale(ActiveActivity source, int requestCode) {
    switch (requestCode) {
      case 2:
        source.whyNeedSdCard();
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
