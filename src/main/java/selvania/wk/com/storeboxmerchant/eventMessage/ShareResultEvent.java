package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 分享回调结果
 */

public class ShareResultEvent {
}
