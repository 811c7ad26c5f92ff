/*
 * Holds one ad, made of a cover image URL and a link URL, plus a list of LbAdArrayBean entries
 * with the same two fields. Both classes override toString to print their fields. The outer
 * toString includes the list through the list's own toString, which in turn calls each entry's
 * toString.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import java.util.List;

public class HomeShowEntity {
    private String ad_cover_image_url;
    private String ad_link_url;

    private List<LbAdArrayBean> lb_ad_array;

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

    public List<LbAdArrayBean> getLb_ad_array() {
        return lb_ad_array;
    }

    public void setLb_ad_array(List<LbAdArrayBean> lb_ad_array) {
        this.lb_ad_array = lb_ad_array;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the word null inside the quotes, as in
        // ad_link_url='null'. That output looks the same as a field holding the real string
        // "null".
        return "HomeShowEntity{" +
                "ad_cover_image_url='" + ad_cover_image_url + '\'' +
                ", ad_link_url='" + ad_link_url + '\'' +
                ", lb_ad_array=" + lb_ad_array +
                '}';
    }

    public static class LbAdArrayBean {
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
            // Produces text such as LbAdArrayBean{ad_cover_image_url='a.png', ad_link_url='b'};
            // the outer toString embeds one of these for each list entry.
            return "LbAdArrayBean{" +
                    "ad_cover_image_url='" + ad_cover_image_url + '\'' +
                    ", ad_link_url='" + ad_link_url + '\'' +
                    '}';
        }
    }
}
