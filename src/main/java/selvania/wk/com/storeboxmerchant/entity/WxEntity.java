/*
 * Two id Strings with getters only.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** The WeChat user ids from the OAuth reply. */
public class WxEntity {
    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
