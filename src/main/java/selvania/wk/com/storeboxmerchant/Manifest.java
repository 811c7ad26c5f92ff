/*
 * Holds three custom permission names, each the application package followed by ".permission." and
 * a suffix.
 */
package selvania.wk.com.storeboxmerchant;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "selvania.wk.com.storeboxmerchant.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "selvania.wk.com.storeboxmerchant.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "selvania.wk.com.storeboxmerchant.permission.MIPUSH_RECEIVE";
  }
}
