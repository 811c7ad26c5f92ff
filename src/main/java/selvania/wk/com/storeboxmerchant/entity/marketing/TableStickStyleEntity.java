/*
 * Holds a list of style rows, each an id and an image url as text, plus errmsg. There is no
 * errcode field, so a caller can judge the reply only by data and errmsg.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** QR code styles to choose from. */
public class TableStickStyleEntity {
    private List<DataBean> data;
    private String errmsg;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String img_url;
        private String id;

        public String getImg_url() {
            return img_url;
        }

        public String getId() {
            return id;
        }
    }
}
