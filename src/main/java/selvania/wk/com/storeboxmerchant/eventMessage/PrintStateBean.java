/*
 * Holds the printer status text for display, fixed at construction.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 蓝牙打印机连接状态的显示文字
 */
public class PrintStateBean {

    private String msg;

    public PrintStateBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
