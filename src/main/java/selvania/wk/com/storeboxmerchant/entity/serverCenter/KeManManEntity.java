/*
 * Reply with an int errcode, errmsg and data holding the poster id and the picture path, both
 * strings.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/** The poster of the running full-house activity. */
public class KeManManEntity {
    /**
     * Null when the reply carries no data, so read the poster only after checking it.
     */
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
        private String original_pic;
        private String poster_id;

        public String getOriginal_pic() {
            return original_pic;
        }

        public String getPoster_id() {
            return poster_id;
        }
    }
}
