/*
 * Reads back a plain result: an int errcode and a text errmsg.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

/** Reply carrying only errcode and errmsg. */
public class SuccessInfoEntity {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
