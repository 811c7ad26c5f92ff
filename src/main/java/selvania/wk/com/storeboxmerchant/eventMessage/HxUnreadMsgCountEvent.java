package selvania.wk.com.storeboxmerchant.eventMessage;

public class HxUnreadMsgCountEvent {
}
