package selvania.wk.com.storeboxmerchant.JPush;

/**
 * 消息推送常量
 */

public class JPushConstant {
    /**
     * Message type codes; OTHER is -1 so it cannot collide with the positive codes.
     */
    public static final int MESSAGE=1;
    /**
     *收款
     */
    public static final int PAY=2;
    /**
     * 未知的 订单
     */
    public static final int OTHER=-1;//未知订单
}
