/*
 * Only getters, with errcode as a String.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** Reply to marking a message read. */
public class MessageReadStateEntity {
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
