/*
 * Carries one public string, set by its constructor and left open to change.
 */
package selvania.wk.com.storeboxmerchant.eventMessage.shopOrder;

public class ShopOrderListEvent {

    public String msg;

    public ShopOrderListEvent(String msg) {
        this.msg = msg;
    }
}
