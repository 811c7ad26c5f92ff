/*
 * Carries three text fields; data here is the url string itself rather than a nested object, held
 * next to errcode and errmsg.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Preview url of the call-meal (table service) page; errcode is text. */
public class CallMealUrlEntity {
    private String data;
    private String errcode;
    private String errmsg;

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
