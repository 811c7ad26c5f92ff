/*
 * Reply to an upload, nested three levels deep; a caller must check data and imgArr for null
 * before reading phone.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** Reply to an image upload; data.imgArr.phone is the stored image. */
public class IMGEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        /**
         * Null when the reply has no imgArr object.
         */
        private ImgArrBean imgArr;

        public ImgArrBean getImgArr() {
            return imgArr;
        }

        public static class ImgArrBean {
            private String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
