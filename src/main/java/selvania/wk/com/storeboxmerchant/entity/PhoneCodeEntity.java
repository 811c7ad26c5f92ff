/*
 * Only getters, with errcode as a String.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** Reply to asking for an SMS code. */
public class PhoneCodeEntity {
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
