/*
 * Both fields are text, so errcode is compared with equals and is null when absent.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Reply to adding or editing a shift when it fails. */
public class ClassesModifyOrAddEntity {
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
