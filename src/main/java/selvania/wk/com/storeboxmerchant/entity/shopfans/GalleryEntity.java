/*
 * Wraps the reply's error message and a data block whose list holds untyped elements, so callers
 * can count entries but not read them.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

/** Fans who meet the send conditions; only their number is used. */
public class GalleryEntity {
    private DataBean data;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private List<Object> list;

        public List<Object> getList() {
            return list;
        }
    }
}
