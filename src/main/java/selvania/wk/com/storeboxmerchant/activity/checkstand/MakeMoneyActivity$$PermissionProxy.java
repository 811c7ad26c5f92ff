/*
 * Routes permission results for MakeMoneyActivity by request code. Code 3 calls
 * requestCallPhoneSuccess on grant and requestCallPhoneFailed on denial. Any other code does
 * nothing, no rationale is shown, and needShowRationale always answers false.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import com.zhy.m.permission.PermissionProxy;

public class MakeMoneyActivity$$PermissionProxy implements PermissionProxy<MakeMoneyActivity> {


  @Override
  public void grant(MakeMoneyActivity source, int requestCode) {
      switch (requestCode) {
          // Code 3 matches MakeMoneyActivity's REQUEST_CODE_CAMERA, so changing one requires
          // changing the other.
          case 3:
              source.requestCallPhoneSuccess();
              break;
          default:
              break;
      }
  }

  @Override
  public void denied(MakeMoneyActivity source, int requestCode) {
      switch (requestCode) {
          case 3:
              source.requestCallPhoneFailed();
              break;
          default:
              break;
      }
  }

  @Override
  public void rationale(MakeMoneyActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale( int requestCode) {
        return false;
  }
}
