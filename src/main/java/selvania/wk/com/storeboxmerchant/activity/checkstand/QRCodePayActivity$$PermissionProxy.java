/*
 * Routes permission results for QRCodePayActivity by request code: code 3 calls
 * requestCallPhoneSuccess on grant and requestCallPhoneFailed on denial, and every other code is
 * ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import com.zhy.m.permission.PermissionProxy;

public class QRCodePayActivity$$PermissionProxy implements PermissionProxy<QRCodePayActivity> {
  @Override public void grant(QRCodePayActivity target, int requestCode) {
    switch (requestCode) {
      case 3: {
        target.requestCallPhoneSuccess();
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override public void denied(QRCodePayActivity target, int requestCode) {
    switch (requestCode) {
      case 3: {
        target.requestCallPhoneFailed();
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override public boolean needShowRationale(int requestCode) {
    // Stays false for every code, including 3, and rationale has no case for any code, so no
    // rationale step runs.
    boolean result = false;
    switch (requestCode) {
      case 3: {
        break;
      }
      default: {
        result = false;
        break;
      }
    }
    return result;
  }

  @Override public void rationale(final QRCodePayActivity target, int requestCode) {
    switch (requestCode) {
      default: {
        break;
      }
    }
  }
}
