/*
 * Has only getters, so its values come from reflective filling of the upload reply.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** Reply to an image upload, with the stored sizes. */
public class CommonUploadImageEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    /**
     * Each image size is a String field, set apart from the goods_pic_id String.
     */
    public static class DataBean {
        private String goods_pic_id;
        private String middle;
        private String origin;
        private String small;

        public String getGoods_pic_id() {
            return goods_pic_id;
        }

        public String getMiddle() {
            return middle;
        }

        public String getOrigin() {
            return origin;
        }

        public String getSmall() {
            return small;
        }
    }
}
