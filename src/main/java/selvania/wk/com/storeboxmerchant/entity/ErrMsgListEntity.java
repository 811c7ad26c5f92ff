/*
 * errcode is an int here, so a non-numeric value in the reply cannot be read into it.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** Reply carrying only errcode and errmsg. */
public class ErrMsgListEntity {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
