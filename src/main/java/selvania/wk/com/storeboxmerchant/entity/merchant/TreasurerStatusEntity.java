/*
 * Reply whose data holds check_status and wap_url. errcode is a String here, so compare it as
 * text, not as a number.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Whether the treasurer page is open to this account, and its url. */
public class TreasurerStatusEntity {
    private DataBean data;
    private String errcode;

    /**
     * Null when data is absent, so check it before reading the url.
     */
    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String check_status;
        private String wap_url;

        public String getCheck_status() {
            return check_status;
        }

        public String getWap_url() {
            return wap_url;
        }
    }
}
