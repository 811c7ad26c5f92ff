/*
 * Reads two text fields, data and errcode, with no setters; both are null when absent.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Reply to deleting a shift; data carries the message to show. */
public class ClassesDeleteEntity {
    private String data;
    private String errcode;

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }
}
