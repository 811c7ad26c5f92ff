/*
 * Three static int tags, 1 to 3; not final, so reassignable.
 */
package selvania.wk.com.storeboxmerchant.utils;

public class SysConstant {
    public static int TAG1 = 1;
    public static int TAG2 = 2;
    public static int TAG3 = 3;
}
