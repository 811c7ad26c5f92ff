/*
 * An empty class, so only its type carries any meaning.
 */
package selvania.wk.com.storeboxmerchant.eventMessage.shopOrder;

public class ShopOrderClassifyEvent {
}
