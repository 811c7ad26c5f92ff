/*
 * Reply holding the timed bill mail address, send time and status under data, all as strings.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** The timed bill e-mail setting. */
public class QueryOnTimeBillEntity {
    private DataBean data;
    /**
     * This errcode is a String, unlike the int errcode of several sibling replies, so compare it
     * as text.
     */
    private String errcode;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String email;
        private String send_time;
        private String status;

        public String getEmail() {
            return email;
        }

        public String getSend_time() {
            return send_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
