/*
 * Reads two text fields, both null when absent; check_status is text, so compare it with equals.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Whether the message settings page is open to this account, and its url. */
public class MsgSettingWapEntity {
    private String check_status;
    private String wap_url;

    public String getCheck_status() {
        return check_status;
    }

    public String getWap_url() {
        return wap_url;
    }
}
