/*
 * Pairs an int code with a message, both fixed at construction, for listeners of the new-fan
 * prompt.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 新增粉丝提示的显示状态
 */
public class NewShopFansIndicate {

    private int code;
    private String msg;

    public NewShopFansIndicate(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
