/*
 * Reads errcode, errmsg and a nested data object whose promotid is text. data is null when the
 * reply omits it, so check it before calling getPromotid.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Reply to publishing an activity, with its id. */
public class SubmitActiveEntity {
    private DataBean data;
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
        private String promotid;

        public String getPromotid() {
            return promotid;
        }
    }
}
