package selvania.wk.com.storeboxmerchant.JPush;

/**
 * 推送接口
 */

public interface JPushInfoInterface {
    /**
     * 推送跳转
     * @param shopCode
     */
    void toShopFansDetails(String shopCode);
}
