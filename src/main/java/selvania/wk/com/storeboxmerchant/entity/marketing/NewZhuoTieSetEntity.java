/*
 * Holds one table sticker service's settings in a single mutable ListBean. It covers texts such as
 * the announcement, WiFi name and password, quick-call content and time, and recording details,
 * plus payment QR codes and urls and two item lists of BannerListBean and MerGoodsListBean. The
 * outer class is not Serializable, but ListBean and both item classes are, so ListBean is the part
 * that can be written out whole. Most fields have setters and can be changed in place, while a
 * few, such as desc, name and the QR codes, can only be read.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Settings of one table sticker service; the settings are passed on through a Bundle. */
public class NewZhuoTieSetEntity {
    /**
     * list holds one ListBean rather than a collection, and it is null when unset.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing a field changes it. Every type held in a field must also be Serializable, or
     * writing the object throws NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private String announcement;
        /**
         * banner_list and mer_goods_list are declared as List, so the actual list object stored in
         * them must itself be serializable for ListBean to serialize.
         */
        private List<BannerListBean> banner_list;
        private String desc;
        private String invoice_code;
        /**
         * meal_qr_url has only a getter, as do desc, name, pay_type, show, wx_qr_code and
         * zfb_qr_code, so these keep whatever value they were filled with.
         */
        private String meal_qr_url;
        private String meal_type;
        private List<MerGoodsListBean> mer_goods_list;
        private String name;
        private String pay_type;
        /**
         * quick_call_content, quick_call_time and record_length are text, so any numeric check on
         * the time or length needs parsing first.
         */
        private String quick_call_content;
        private String quick_call_time;
        private String record_length;
        private String record_link_url;
        private String record_uptime;
        private String show;
        /**
         * switch is a Java keyword and cannot name a field, so SerializedName maps the JSON key
         * "switch" to switchX. Renaming switchX is harmless, but dropping the annotation makes
         * Gson look for a key named switchX and leave the field at 0.
         */
        @SerializedName("switch")
        private int switchX;
        private String wifi_name;
        private String wifi_pass;
        /**
         * wx_qr_url and zfb_qr_url have setters while wx_qr_code and zfb_qr_code do not, so only
         * the url side can change after filling.
         */
        private String wx_qr_code;
        private String wx_qr_url;
        /**
         * wx_set and zfb_set are text flags, so tests compare the exact string with equals.
         */
        private String wx_set;
        private String zfb_qr_code;
        private String zfb_qr_url;
        private String zfb_set;

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public String getDesc() {
            return desc;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        public void setInvoice_code(String invoice_code) {
            this.invoice_code = invoice_code;
        }

        public String getMeal_qr_url() {
            return meal_qr_url;
        }

        public String getMeal_type() {
            return meal_type;
        }

        public void setMeal_type(String meal_type) {
            this.meal_type = meal_type;
        }

        public List<MerGoodsListBean> getMer_goods_list() {
            return mer_goods_list;
        }

        public void setMer_goods_list(List<MerGoodsListBean> mer_goods_list) {
            this.mer_goods_list = mer_goods_list;
        }

        public String getName() {
            return name;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getQuick_call_content() {
            return quick_call_content;
        }

        public void setQuick_call_content(String quick_call_content) {
            this.quick_call_content = quick_call_content;
        }

        public String getQuick_call_time() {
            return quick_call_time;
        }

        public void setQuick_call_time(String quick_call_time) {
            this.quick_call_time = quick_call_time;
        }

        public String getRecord_length() {
            return record_length;
        }

        public void setRecord_length(String record_length) {
            this.record_length = record_length;
        }

        public String getRecord_link_url() {
            return record_link_url;
        }

        public void setRecord_link_url(String record_link_url) {
            this.record_link_url = record_link_url;
        }

        public String getRecord_uptime() {
            return record_uptime;
        }

        public void setRecord_uptime(String record_uptime) {
            this.record_uptime = record_uptime;
        }

        public String getShow() {
            return show;
        }

        /**
         * getSwitchX and setSwitchX keep the Java name, while Gson reads and writes the key
         * through the field annotation, not through these methods.
         */
        public int getSwitchX() {
            return switchX;
        }

        public void setSwitchX(int switchX) {
            this.switchX = switchX;
        }

        public String getWifi_name() {
            return wifi_name;
        }

        public void setWifi_name(String wifi_name) {
            this.wifi_name = wifi_name;
        }

        public String getWifi_pass() {
            return wifi_pass;
        }

        public void setWifi_pass(String wifi_pass) {
            this.wifi_pass = wifi_pass;
        }

        public String getWx_qr_code() {
            return wx_qr_code;
        }

        public String getWx_qr_url() {
            return wx_qr_url;
        }

        public void setWx_qr_url(String wx_qr_url) {
            this.wx_qr_url = wx_qr_url;
        }

        public String getWx_set() {
            return wx_set;
        }

        public void setWx_set(String wx_set) {
            this.wx_set = wx_set;
        }

        public String getZfb_qr_code() {
            return zfb_qr_code;
        }

        public String getZfb_qr_url() {
            return zfb_qr_url;
        }

        public void setZfb_qr_url(String zfb_qr_url) {
            this.zfb_qr_url = zfb_qr_url;
        }

        public String getZfb_set() {
            return zfb_set;
        }

        public void setZfb_set(String zfb_set) {
            this.zfb_set = zfb_set;
        }

        /**
         * A banner item, serializable so it can travel inside ListBean's banner_list.
         */
        public static class BannerListBean implements Serializable {
            private String banner_img;
            private String content;
            private String redirect_url;
            private int type;
            private String id;

            /**
             * Declaring the two-argument constructor removes Java's implicit no-argument one, so
             * this empty constructor is written out to keep that form available.
             */
            public BannerListBean() {
            }

            /**
             * Sets only id and banner_img, so content and redirect_url stay null and type stays 0.
             */
            public BannerListBean(String id, String banner_img) {
                this.id = id;
                this.banner_img = banner_img;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * id has no setter, so apart from reflection the two-argument constructor is the only
             * way to give it a value.
             */
            public String getId() {
                return id;
            }
        }

        /**
         * A goods item, serializable so it can travel inside ListBean's mer_goods_list; goods_name
         * and redirect_url are separate text fields from content and photo_url.
         */
        public static class MerGoodsListBean implements Serializable {
            private String content;
            private String goods_name;
            private String photo_url;
            private String redirect_url;
            private int type;

            /**
             * Written out for the same reason as in BannerListBean: the two-argument constructor
             * would otherwise remove the no-argument form.
             */
            public MerGoodsListBean() {
            }

            /**
             * The argument order is photo_url then content, and swapping them at a call site still
             * compiles because both are String, but each value lands in the other field.
             * goods_name and redirect_url stay null and type stays 0.
             */
            public MerGoodsListBean(String photo_url, String content) {
                this.photo_url = photo_url;
                this.content = content;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
