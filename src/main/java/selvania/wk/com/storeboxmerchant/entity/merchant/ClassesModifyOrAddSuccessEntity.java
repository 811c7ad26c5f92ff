/*
 * Has the same errcode and errmsg as ClassesModifyOrAddEntity, plus data as text. All three read
 * null when absent, which is not the same as empty text.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Reply to adding or editing a shift; data is empty text on success. */
public class ClassesModifyOrAddSuccessEntity {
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
