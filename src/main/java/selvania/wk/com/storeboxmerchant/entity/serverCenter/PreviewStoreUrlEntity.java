/*
 * Wraps a reply made of an int error code, a message and a data object whose only field is the
 * preview url.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/** Url of the shop preview page. */
public class PreviewStoreUrlEntity {
    private DataBean data;
    /**
     * An int, so a missing key reads as 0.
     */
    private int errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String seeUrl;

        public String getSeeUrl() {
            return seeUrl;
        }
    }
}
