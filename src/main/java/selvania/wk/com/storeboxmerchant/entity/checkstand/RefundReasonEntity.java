/*
 * Carries a refund reply's errcode and errmsg, both as text; neither field has a setter.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

/** Reply to a refund. */
public class RefundReasonEntity {
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
