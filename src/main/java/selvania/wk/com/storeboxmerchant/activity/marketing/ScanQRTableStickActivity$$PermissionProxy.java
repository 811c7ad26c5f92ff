/*
 * Routes permission results from the MPermissions library to the scan activity by request code.
 * Code 2 reaches the storage callbacks, code 3 the camera callbacks, and any other code is
 * ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

public class ScanQRTableStickActivity$$PermissionProxy implements PermissionProxy<ScanQRTableStickActivity> {

  /**
   * Returning false for every code means the library never asks this activity to explain a
   * permission first, and the rationale switch below does nothing for any code.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }

  @Override
  public void rationale(ScanQRTableStickActivity target, int requestCode) {
    switch(requestCode) {
      case 2:
      default: {
        return;
      }
    }
  }

  @Override
  public void grant(ScanQRTableStickActivity target, int requestCode) {
    switch(requestCode) {
      case 2: {
        target.requestSdcardSuccess();
        return ;
      }
      case 3: {
        target.requestCallPhoneSuccess();
        return ;
      }
      default: {
        return;
      }
    }
  }

  @Override
  public void denied(ScanQRTableStickActivity target, int requestCode) {
    switch(requestCode) {
      case 2: {
        target.requestSdcardFailed();
        return ;
      }
      case 3: {
        target.requestCallPhoneFailed();
        return ;
      }
      default: {
        return;
      }
    }
  }
}
