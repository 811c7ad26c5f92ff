/*
 * Routes permission results for GoodsDescActivity by request code: code 2 goes to the storage
 * callbacks and code 3 to the camera callbacks, on grant or on denial. Other codes do nothing.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import com.zhy.m.permission.PermissionProxy;

public class GoodsDescActivity$$PermissionProxy implements PermissionProxy<GoodsDescActivity> {

  @Override
  public void grant(GoodsDescActivity target, int requestCode) {
    switch (requestCode) {
      case 2:
        target.requestSdcardSuccess();
        break;
      case 3:
        target.requestCallPhoneSuccess();
        break;
      default:
    }
  }

  @Override
  public void denied(GoodsDescActivity target, int requestCode) {
    switch (requestCode) {
      case 2:
        target.requestSdcardFailed();
        break;
      case 3:
        target.requestCallPhoneFailed();
        break;
      default:
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // Always false, so the rationale callback below is left empty.
    return false;
  }

  @Override
  public void rationale(GoodsDescActivity target, int requestCode) {
  }
}
