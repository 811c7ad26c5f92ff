/*
 * Reads only errcode, as a String, while ErrMsgListEntity reads it as an int.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** Reply to a push log upload. */
public class ErrMsgArrEntity {
    private String errcode;

    public String getErrcode() {
        return errcode;
    }
}
