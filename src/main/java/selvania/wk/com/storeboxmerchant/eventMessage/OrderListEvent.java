/*
 * Wraps a single public message string given to the constructor.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class OrderListEvent {
    public String msg;
    public OrderListEvent(String msg) {
        this.msg = msg;
    }
}
