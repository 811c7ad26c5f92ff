/*
 * Routes permission results for ShopOrderEditFoodsActivity by request code. Code 2 (storage) and
 * code 3 (camera) each call the activity's success or failure handler. Only code 2 has a rationale
 * step, which calls whyNeedSdCard.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import com.zhy.m.permission.PermissionProxy;

public class ShopOrderEditFoodsActivity$$PermissionProxy implements PermissionProxy<ShopOrderEditFoodsActivity> {

  @Override
  public void grant(ShopOrderEditFoodsActivity target, int requestCode) {
    switch(requestCode) {

      case 2:
      target.requestSdcardSuccess();
      break;
      case 3:
      target.requestCallPhoneSuccess();
      break;
    }
  }

  @Override
  public void denied(ShopOrderEditFoodsActivity target, int requestCode) {
    switch(requestCode) {

      case 2:
      target.requestSdcardFailed();
      break;
      case 3:
      target.requestCallPhoneFailed();
      break;
    }
  }

  @Override
  public void rationale(ShopOrderEditFoodsActivity target, int requestCode) {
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
    // Every code except 2 falls through to false, so the camera request never reports a rationale
    // and rationale() has no case for it.
    return false;
  }

}
