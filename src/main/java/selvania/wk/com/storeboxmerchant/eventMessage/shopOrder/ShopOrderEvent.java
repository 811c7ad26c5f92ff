package selvania.wk.com.storeboxmerchant.eventMessage.shopOrder;

public class ShopOrderEvent {
}
