/*
 * Routes the permission-result callbacks for MarketActiveActivity to its handler methods, keyed by
 * request code. Code 2 goes to the SD-card handlers and code 3 goes to the camera handlers. Every
 * other code is ignored.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import com.zhy.m.permission.PermissionProxy;

// Generated code from MPermissions. Do not modify!
public class MarketActiveActivity$$PermissionProxy implements PermissionProxy<MarketActiveActivity>
{
  /**
   * This method always returns false, for 2, 3 and any other code, so the rationale path is never
   * requested.
   */
  public boolean needShowRationale(int requestCode)
  {
    switch(requestCode) {
      case 2:
        {
          return false;
        }
      case 3:
        {
          return false;
        }
      default:
        {
          return false;
        }
    }
  }

  /**
   * Every branch is empty, so no rationale UI is shown for any request code.
   */
  public void rationale(final MarketActiveActivity source, int requestCode)
  {
    switch(requestCode) {
      case 2:
        {
          break;
        }
      case 3:
        {
          break;
        }
      default:
        {
          break;
        }
    }
  }

  public void grant(final MarketActiveActivity source, int requestCode)
  {
    // Codes 2 and 3 must stay equal to REQUECT_CODE_SDCARD and REQUECT_CODE_CAMERA in the
    // activity, or results reach no handler.
    switch(requestCode) {
      case 2:
        {
          source.requestSdCardSuccess();
          break;
        }
      case 3:
        {
          source.requestCallPhoneSuccess();
          break;
        }
      default:
        {
          break;
        }
    }
  }

  public void denied(final MarketActiveActivity source, int requestCode)
  {
    switch(requestCode) {
      case 2:
        {
          source.requestSdCardFailed();
          break;
        }
      case 3:
        {
          source.requestCallPhoneFailed();
          break;
        }
      default:
        {
          break;
        }
    }
  }
}
