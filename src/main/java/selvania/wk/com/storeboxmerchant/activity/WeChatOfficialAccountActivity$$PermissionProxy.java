/*
 * Forwards permission results for request code 2 to WeChatOfficialAccountActivity: a grant calls
 * requestSdcardSuccess, a denial calls requestSdcardFailed, and a rationale calls whyNeedSdCard.
 * Every other request code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity;

import com.zhy.m.permission.PermissionProxy;

public class WeChatOfficialAccountActivity$$PermissionProxy implements PermissionProxy<WeChatOfficialAccountActivity> {
  @Override
  public void grant(WeChatOfficialAccountActivity host, int requestCode) {
    switch (requestCode) {
      case 2: {
        host.requestSdcardSuccess();
        break;
      }
    }
  }

  @Override
  public void denied(WeChatOfficialAccountActivity host, int requestCode) {
    switch (requestCode) {
      case 2: {
        host.requestSdcardFailed();
        break;
      }
    }
  }

  @Override
  public void rationale(WeChatOfficialAccountActivity host, int requestCode) {
    switch (requestCode) {
      case 2:
        host.whyNeedSdCard();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 2:
        // Returning true lets the rationale callback above run for code 2.
        return true;
      default:
        break;
    }
    return false;
  }
}
