/*
 * Reply with an int errcode and a message, with setters so it can be built by hand.
 */
package selvania.wk.com.storeboxmerchant.entity;

/**
 * 只有错误码和提示信息的返回
 */
public class ResultEntity {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
