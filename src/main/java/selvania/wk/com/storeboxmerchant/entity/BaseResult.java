/*
 * Generic reply wrapper whose data type is picked by the caller through T; it has plain getters
 * and setters and no checks.
 */
package selvania.wk.com.storeboxmerchant.entity;

/**
 * 接口返回的通用结构：errcode、errmsg和业务数据data
 */
public class BaseResult<T> {
    private int errcode;
    private String errmsg;
    /**
     * Holds whatever T the caller names; it stays null when the reply has no data.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
