/*
 * Carries one int type, fixed at construction and exposed read-only through getType.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class OrderEvent {//用来刷新订单列表
    private int type;

    public OrderEvent(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
