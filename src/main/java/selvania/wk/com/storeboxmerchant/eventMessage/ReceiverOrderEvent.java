/*
 * Holds the order number, message and type, all as text and fixed at construction, so listeners
 * can tell which order to reload.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 推送来了新订单，流水页据此刷新
 */
public class ReceiverOrderEvent {

    private String orderNum;
    private String msg;
    private String type;

    public ReceiverOrderEvent(String orderNum, String msg, String type) {
        this.orderNum = orderNum;
        this.msg = msg;
        this.type = type;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
