/*
 * Both fields are text; compare errcode with equals, not ==.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Reply to changing printer settings. */
public class ModifyPrintEntity {
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
