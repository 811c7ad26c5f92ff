/*
 * Models a response with an integer error code and a nested object holding an ad's cover image URL
 * and link URL. Each level has getters, setters and a toString.
 */
package selvania.wk.com.storeboxmerchant.entity;

public class AdjInfoEntity {

    private int errcode;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AdjInfoEntity{" +
                "errcode=" + errcode +
                ", data=" + data +
                '}';
    }

    /**
     * Nested holder for the two ad URLs. The outer toString concatenates this object, so logging
     * the outer response also prints both URLs, or the text null when data is unset.
     */
    public static class DataBean {

        private String ad_cover_image_url;
        private String ad_link_url;

        public String getAd_cover_image_url() {
            return ad_cover_image_url;
        }

        public void setAd_cover_image_url(String ad_cover_image_url) {
            this.ad_cover_image_url = ad_cover_image_url;
        }

        public String getAd_link_url() {
            return ad_link_url;
        }

        public void setAd_link_url(String ad_link_url) {
            this.ad_link_url = ad_link_url;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "ad_cover_image_url='" + ad_cover_image_url + '\'' +
                    ", ad_link_url='" + ad_link_url + '\'' +
                    '}';
        }
    }
}
