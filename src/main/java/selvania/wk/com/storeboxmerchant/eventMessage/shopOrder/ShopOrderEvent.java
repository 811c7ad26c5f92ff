/*
 * Holds the new open state of in-store ordering, fixed at construction.
 */
package selvania.wk.com.storeboxmerchant.eventMessage.shopOrder;

/**
 * 点单开关状态变化
 */
public class ShopOrderEvent {

    private boolean isOpen;

    public ShopOrderEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
