/*
 * Pairs an int type code with a message, both fixed at construction; listeners switch on type.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 推送到达后的红点控制：0 工作台显示，1 扫码显示，2 工作台隐藏，3 商家显示，4 商家隐藏
 */
public class ReceiverMsgEvent {

    private int type;
    private String msg;

    public ReceiverMsgEvent(int type, String msg) {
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
