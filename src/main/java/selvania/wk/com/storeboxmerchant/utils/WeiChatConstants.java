/*
 * Holds one string constant, the app id, for shared use.
 */
package selvania.wk.com.storeboxmerchant.utils;

public class  WeiChatConstants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//app_id
}
