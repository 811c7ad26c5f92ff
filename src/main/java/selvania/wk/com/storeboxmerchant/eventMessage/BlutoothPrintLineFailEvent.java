/*
 * Carries the printer connection failure text, fixed at construction.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 蓝牙打印机连接失败，携带提示信息
 */
public class BlutoothPrintLineFailEvent {

    private String msg;

    public BlutoothPrintLineFailEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
