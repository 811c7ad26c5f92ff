/*
 * Pairs an int type with a message, both fixed at construction, for the detail screen to act on.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 退款后通知订单详情页刷新
 */
public class RefreshOderParticularsFragment {

    private int type;
    private String msg;

    public RefreshOderParticularsFragment(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
