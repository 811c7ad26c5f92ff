/*
 * Dispatches MPermissions results for MyCommissionActivity by request code. Only code 2 maps to a
 * callback: a grant goes to requestSdcardSuccess, a denial to requestSdcardFailed and a rationale
 * to whyNeedSdCard, and needShowRationale reports true for it. Any other code does nothing and
 * reports no rationale.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import com.zhy.m.permission.PermissionProxy;

// Generated code. Do not modify!
public class MyCommissionActivity$$PermissionProxy implements PermissionProxy<MyCommissionActivity> {
  @Override
  public void grant(MyCommissionActivity target, int requestCode) {
    switch(requestCode) {
      case 2:
        target.requestSdcardSuccess();
        break;
    }
  }

  @Override
  public void denied(MyCommissionActivity target, int requestCode) {
    switch(requestCode) {
      case 2:
        target.requestSdcardFailed();
        break;
    }
  }

  @Override
  public void rationale(MyCommissionActivity target, int requestCode) {
    switch(requestCode) {
      case 2:
        target.whyNeedSdCard();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      case 2:
        return true;
    }
    return false;
  }
}
