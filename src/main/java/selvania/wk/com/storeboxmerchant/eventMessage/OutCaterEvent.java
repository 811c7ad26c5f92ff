/*
 * Carries a single boolean, fixed at construction, saying whether takeaway is now open.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 外卖开关状态变化
 */
public class OutCaterEvent {

    private boolean isOpen;

    public OutCaterEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
