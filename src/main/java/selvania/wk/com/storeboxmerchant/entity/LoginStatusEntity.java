/*
 * Only getters, with errcode held as a String.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** Login state of the stored ticket. */
public class LoginStatusEntity {
    private DataBean data;
    /**
     * A String, so it is compared as text, not as a number.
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
        private String create_channel;

        public String getCreate_channel() {
            return create_channel;
        }
    }
}
