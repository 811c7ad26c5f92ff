/*
 * No fields or methods; receivers can learn nothing beyond its type.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class AddStoreFragmentEvent {
}
