/*
 * Holds the unread count, fixed at construction; listeners decide visibility from it.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 未读消息数变化，各页面据此显示或隐藏红点
 */
public class HxUnreadMsgCountEvent {

    private int count;

    public HxUnreadMsgCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
