/*
 * Reply in which data is plain text rather than an object. Setters let callers build or change one
 * by hand.
 */
package selvania.wk.com.storeboxmerchant.entity;

/**
 * 只关心错误码、提示信息和字符串data的返回
 */
public class ErrmsgEntity {
    private int errcode;
    private String errmsg;
    /**
     * A String, so a reply whose data is an object or a list does not fit this type.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
