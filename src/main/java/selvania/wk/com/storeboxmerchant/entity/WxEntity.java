package selvania.wk.com.storeboxmerchant.entity;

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
