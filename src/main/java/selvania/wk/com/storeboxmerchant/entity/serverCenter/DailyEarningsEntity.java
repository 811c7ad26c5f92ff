/*
 * Reply with a String errcode, errmsg and data holding check_status and wap_url, the same shape as
 * TreasurerStatusEntity with errmsg added.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/** Whether the daily earnings page is open to this account, and its url. */
public class DailyEarningsEntity {
    /**
     * Null when the reply omits data.
     */
    private DataBean data;
    private String errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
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
