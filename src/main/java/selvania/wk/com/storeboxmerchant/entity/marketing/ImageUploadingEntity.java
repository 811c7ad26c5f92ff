/*
 * Carries errcode and errmsg as text beside a DataBean with phone and thumbnail. Every field,
 * including the nested ones, has a setter, so an instance can be put together one field at a time.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Reply to an image upload, also built locally from an upload's code and message. */
public class ImageUploadingEntity {
    private DataBean data;
    private String errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    /**
     * Setting data is separate from setting the codes, so a hand-built instance has null data
     * until setData is given a DataBean.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * DataBean has only the implicit empty constructor, so it starts with phone and thumbnail null
     * and is filled through the setters.
     */
    public static class DataBean {
        private String phone;
        private String thumbnail;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }
}
