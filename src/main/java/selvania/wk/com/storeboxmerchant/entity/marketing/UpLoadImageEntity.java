/*
 * Nests three levels: data, then imgArr, then two text fields. A caller reading
 * getData().getImgArr().getPhone() must check each level for null.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Reply to an image upload; errcode is text. */
public class UpLoadImageEntity {
    private DataBean data;
    /**
     * Compare it with equals, for example "0".equals(getErrcode()), which gives false instead of
     * throwing when the value is null.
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
        private ImgArrBean imgArr;

        public ImgArrBean getImgArr() {
            return imgArr;
        }

        public static class ImgArrBean {
            private String nullphone;
            private String phone;

            public String getNullphone() {
                return nullphone;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
