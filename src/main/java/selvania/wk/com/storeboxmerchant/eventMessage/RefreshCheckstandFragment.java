/*
 * Carries an int msgType and an optional message; the one-argument constructor leaves msg null, so
 * readers must allow for that.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class RefreshCheckstandFragment {

    private int msgType;
    private String msg;

    public RefreshCheckstandFragment(int msgType) {
        this.msgType = msgType;
    }

    public RefreshCheckstandFragment(int msgType, String msg) {
        this.msgType = msgType;
        this.msg = msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }
}
