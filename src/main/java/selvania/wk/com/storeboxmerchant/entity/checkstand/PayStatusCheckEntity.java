/*
 * Reply with data.wap_url, plus errcode and errmsg held as Strings.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

/** Whether payment may be taken, and the url to open when not. */
public class PayStatusCheckEntity {
    private DataBean data;
    /**
     * A String, so compare it as text, not as a number.
     */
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
        private String wap_url;

        public String getWap_url() {
            return wap_url;
        }
    }
}
