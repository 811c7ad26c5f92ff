/*
 * Carries only errcode, as a String, so callers compare it as text.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Reply to binding the WeChat official account. */
public class WeiChantToLineEntity {
    private String errcode;

    public String getErrcode() {
        return errcode;
    }
}
