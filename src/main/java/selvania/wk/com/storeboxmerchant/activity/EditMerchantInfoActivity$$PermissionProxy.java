/*
 * Routes the results of permission requests to the activity by request code. A grant or a denial
 * for code 2 or code 3 calls the matching success or failure method, while a rationale is handled,
 * and reported as needed, only for code 2.
 */
package selvania.wk.com.storeboxmerchant.activity;

import com.zhy.m.permission.PermissionProxy;

public class EditMerchantInfoActivity$$PermissionProxy implements PermissionProxy<EditMerchantInfoActivity> {
  @Override
  public void grant(EditMerchantInfoActivity target, int requestCode) {
    switch (requestCode) {
      case 2:
      target.requestSdcardSuccess();
      break;
      case 3:
      target.requestCallPhoneSuccess();
      break;
    }
  }

  @Override
  public void denied(EditMerchantInfoActivity target, int requestCode) {
    switch (requestCode) {
      case 2:
      target.requestSdcardFailed();
      break;
      case 3:
      target.requestCallPhoneFailed();
      break;
    }
  }

  @Override
  public void rationale(EditMerchantInfoActivity target, int requestCode) {
    switch (requestCode) {
      case 2:
      target.whyNeedSdCard();
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 2:
      return true;
    }
    // Code 3 and any unknown code report that no rationale is shown.
    return false;
  }
}
