package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 打开新的网页
 */

public class WebEventMsg {
}
