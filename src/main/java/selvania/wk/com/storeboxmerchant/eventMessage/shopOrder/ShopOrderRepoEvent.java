/*
 * Wraps one int flag given at construction; readers decide what values mean.
 */
package selvania.wk.com.storeboxmerchant.eventMessage.shopOrder;

public class ShopOrderRepoEvent {
   public int flag;
   public ShopOrderRepoEvent(int flag) {
       this.flag = flag;
   }
}
