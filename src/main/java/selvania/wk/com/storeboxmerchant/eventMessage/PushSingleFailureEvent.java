/*
 * Carries the failed order's number, payment time, delivery time and address as text. There is no
 * constructor or setter, so these fields are filled by reflection or stay null.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 推单失败的订单信息，用于弹窗提示
 */
public class PushSingleFailureEvent {

    private String send_time;
    private String send_address;
    private String order_num;
    private String pay_time;

    public String getSend_time() {
        return send_time;
    }

    public String getSend_address() {
        return send_address;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPay_time() {
        return pay_time;
    }
}
