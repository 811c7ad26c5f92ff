/*
 * Holds a Gson-mapped server reply: errcode and errmsg sit beside a DataBean payload of many
 * settings. Gson fills fields by reflection and matches each JSON key to the field with the same
 * name, so the snake_case field names are the wire format; only BannerListBean.idX is renamed,
 * through @SerializedName. DataBean keeps every setting as a String and nests a GoodsListBean list
 * and a BannerListBean list. No method checks or converts a value; getBanner_list alone adds
 * logic, replacing a missing list with an empty one. All four types implement Serializable, so the
 * whole tree can go through Java serialization together.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * When the JSON omits a key, Gson leaves the field at its Java default: errcode becomes 0, and
 * errmsg and data become null. Nothing here tells a missing errcode apart from a real 0.
 */
public class ZhuoTieSetEntity implements Serializable {

    private int errcode;
    private String errmsg;
    /**
     * This is null whenever the reply has no data object, so any code that reads it must handle
     * null.
     */
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so that Gson can create it without an enclosing instance. Every setting,
     * including the switch and show flags, is a String holding the raw JSON value. Gson turns a
     * JSON number into its text, so 1 arrives as "1", and any comparison is left to the caller.
     */
    public static class DataBean implements Serializable{

        private String id;
        /**
         * The features follow a pattern of switch, show and sometimes desc fields (pay, call,
         * card, meal, integral, easy_img, boss_said, mer_goods, evaluate). Each is an independent
         * field, and nothing here keeps a group consistent, so a switch can be set while its show
         * or desc is null.
         */
        private String pay_switch;
        private String pay_show;
        private String pay_type;
        /**
         * The image and URL strings come in per-channel pairs (wx, zfb, and other further down).
         * Each value is mapped on its own, so one half of a pair can be present while the other is
         * null.
         */
        private String wx_qr_img;
        private String zfb_qr_img;
        private String wx_qr_url;
        private String zfb_qr_url;
        private String call_switch;
        private String call_show;
        private String quick_call_content;
        private String evaluate_switch;
        private String other_qr_img;
        private String other_qr_url;
        private String card_switch;
        private String card_show;
        private String meal_switch;
        private String meal_show;
        private String integral_switch;
        private String easy_img_switch;
        private String boss_said_switch;
        private String mer_goods_switch;
        private String card_desc;
        private String announcement;
        private String wifi_name;
        /**
         * Like every other field, this is a plain String and is included when the bean is
         * Java-serialized.
         */
        private String wifi_pass;
        private String record_link_url;
        private String evaluate_show;
        private String meal_qr_url;
        private String meal_type;
        private String record_length;
        private String record_uptime;
        private String call_desc;
        private String quick_call_time;
        private String easy_img_show;
        private String boss_said_show;
        private String mer_goods_show;
        private String evaluate_desc;
        private String meal_desc;
        private String integral_desc;
        private String easy_desc;
        private String boss_said_desc;
        private String mer_goods_desc;
        private String zfb_set;
        private String wx_set;
        /**
         * Unlike banner_list, this list gets no null guard in its getter, so it stays null when
         * the reply omits goods_list.
         */
        private List<GoodsListBean> goods_list;
        /**
         * When the key is absent, getBanner_list fills this field with an empty list.
         */
        private List<BannerListBean> banner_list;

        public String getPay_show() {
            return pay_show;
        }

        public void setPay_show(String pay_show) {
            this.pay_show = pay_show;
        }

        public String getPay_switch() {
            return pay_switch;
        }

        public void setPay_switch(String pay_switch) {
            this.pay_switch = pay_switch;
        }

        public String getCard_show() {
            return card_show;
        }

        public void setCard_show(String card_show) {
            this.card_show = card_show;
        }

        public String getCard_switch() {
            return card_switch;
        }

        public void setCard_switch(String card_switch) {
            this.card_switch = card_switch;
        }

        public String getMeal_show() {
            return meal_show;
        }

        public void setMeal_show(String meal_show) {
            this.meal_show = meal_show;
        }

        public String getMeal_switch() {
            return meal_switch;
        }

        public void setMeal_switch(String meal_switch) {
            this.meal_switch = meal_switch;
        }

        public String getMeal_qr_url() {
            return meal_qr_url;
        }

        public void setMeal_qr_url(String meal_qr_url) {
            this.meal_qr_url = meal_qr_url;
        }

        public String getIntegral_show() {
            return integral_show;
        }

        public void setIntegral_show(String integral_show) {
            this.integral_show = integral_show;
        }

        public String getIntegral_switch() {
            return integral_switch;
        }

        public void setIntegral_switch(String integral_switch) {
            this.integral_switch = integral_switch;
        }

        public String getEasy_img_show() {
            return easy_img_show;
        }

        public void setEasy_img_show(String easy_img_show) {
            this.easy_img_show = easy_img_show;
        }

        public String getEasy_img_switch() {
            return easy_img_switch;
        }

        public void setEasy_img_switch(String easy_img_switch) {
            this.easy_img_switch = easy_img_switch;
        }

        public String getBoss_said_show() {
            return boss_said_show;
        }

        public void setBoss_said_show(String boss_said_show) {
            this.boss_said_show = boss_said_show;
        }

        public String getBoss_said_switch() {
            return boss_said_switch;
        }

        public void setBoss_said_switch(String boss_said_switch) {
            this.boss_said_switch = boss_said_switch;
        }

        public String getMer_goods_show() {
            return mer_goods_show;
        }

        public void setMer_goods_show(String mer_goods_show) {
            this.mer_goods_show = mer_goods_show;
        }

        public String getMer_goods_switch() {
            return mer_goods_switch;
        }

        public void setMer_goods_switch(String mer_goods_switch) {
            this.mer_goods_switch = mer_goods_switch;
        }

        /**
         * Java accepts a field declared after the methods that use it, so integral_show is mapped
         * from JSON and serialized like the fields above.
         */
        private String integral_show;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getWx_qr_img() {
            return wx_qr_img;
        }

        public void setWx_qr_img(String wx_qr_img) {
            this.wx_qr_img = wx_qr_img;
        }

        public String getZfb_qr_img() {
            return zfb_qr_img;
        }

        public void setZfb_qr_img(String zfb_qr_img) {
            this.zfb_qr_img = zfb_qr_img;
        }

        public String getWx_qr_url() {
            return wx_qr_url;
        }

        public void setWx_qr_url(String wx_qr_url) {
            this.wx_qr_url = wx_qr_url;
        }

        public String getZfb_qr_url() {
            return zfb_qr_url;
        }

        public void setZfb_qr_url(String zfb_qr_url) {
            this.zfb_qr_url = zfb_qr_url;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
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

        public String getRecord_link_url() {
            return record_link_url;
        }

        public void setRecord_link_url(String record_link_url) {
            this.record_link_url = record_link_url;
        }

        public String getEvaluate_switch() {
            return evaluate_switch;
        }

        public void setEvaluate_switch(String evaluate_switch) {
            this.evaluate_switch = evaluate_switch;
        }

        public String getEvaluate_show() {
            return evaluate_show;
        }

        public void setEvaluate_show(String evaluate_show) {
            this.evaluate_show = evaluate_show;
        }

        public String getRecord_length() {
            return record_length;
        }

        public void setRecord_length(String record_length) {
            this.record_length = record_length;
        }

        public String getRecord_uptime() {
            return record_uptime;
        }

        public void setRecord_uptime(String record_uptime) {
            this.record_uptime = record_uptime;
        }

        public String getOther_qr_url() {
            return other_qr_url;
        }

        public void setOther_qr_url(String other_qr_url) {
            this.other_qr_url = other_qr_url;
        }

        public String getOther_qr_img() {
            return other_qr_img;
        }

        public void setOther_qr_img(String other_qr_img) {
            this.other_qr_img = other_qr_img;
        }

        public String getCall_switch() {
            return call_switch;
        }

        public void setCall_switch(String call_switch) {
            this.call_switch = call_switch;
        }

        public String getCall_show() {
            return call_show;
        }

        public void setCall_show(String call_show) {
            this.call_show = call_show;
        }

        public String getQuick_call_content() {
            return quick_call_content;
        }

        public void setQuick_call_content(String quick_call_content) {
            this.quick_call_content = quick_call_content;
        }

        public String getEvaluate_desc() {
            return evaluate_desc;
        }

        public void setEvaluate_desc(String evaluate_desc) {
            this.evaluate_desc = evaluate_desc;
        }

        public String getCard_desc() {
            return card_desc;
        }

        public void setCard_desc(String card_desc) {
            this.card_desc = card_desc;
        }

        public String getMeal_desc() {
            return meal_desc;
        }

        public void setMeal_desc(String meal_desc) {
            this.meal_desc = meal_desc;
        }

        public String getIntegral_desc() {
            return integral_desc;
        }

        public void setIntegral_desc(String integral_desc) {
            this.integral_desc = integral_desc;
        }

        public String getEasy_desc() {
            return easy_desc;
        }

        public void setEasy_desc(String easy_desc) {
            this.easy_desc = easy_desc;
        }

        public String getBoss_said_desc() {
            return boss_said_desc;
        }

        public void setBoss_said_desc(String boss_said_desc) {
            this.boss_said_desc = boss_said_desc;
        }

        public String getMer_goods_desc() {
            return mer_goods_desc;
        }

        public void setMer_goods_desc(String mer_goods_desc) {
            this.mer_goods_desc = mer_goods_desc;
        }

        public String getCall_desc() {
            return call_desc;
        }

        public void setCall_desc(String call_desc) {
            this.call_desc = call_desc;
        }

        public String getMeal_type() {
            return meal_type;
        }

        public void setMeal_type(String meal_type) {
            this.meal_type = meal_type;
        }

        public String getWx_set() {
            return wx_set;
        }

        public void setWx_set(String wx_set) {
            this.wx_set = wx_set;
        }

        public String getZfb_set() {
            return zfb_set;
        }

        public void setZfb_set(String zfb_set) {
            this.zfb_set = zfb_set;
        }

        /**
         * Returns the list object Gson built, or null. A caller that edits it changes this bean's
         * data directly.
         */
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public String getQuick_call_time() {
            return quick_call_time;
        }

        public void setQuick_call_time(String quick_call_time) {
            this.quick_call_time = quick_call_time;
        }

        /**
         * Replaces a missing or null banner_list with a new ArrayList and stores it in the field,
         * so later calls return that same list and entries a caller adds are kept. For example, a
         * reply without banner_list gives size 0 here instead of a NullPointerException.
         */
        public List<BannerListBean> getBanner_list() {
            if (null == banner_list)
                banner_list = new ArrayList<>();

            return banner_list;
        }

        /**
         * Null is accepted; the next getBanner_list call swaps it for a new empty list.
         */
        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * The only constructor takes photo_url and goods_name and leaves id null. With no
         * no-argument constructor, Gson allocates entries without running this one and then sets
         * id, photo_url and goods_name from the matching JSON keys.
         */
        public static class GoodsListBean implements Serializable{
            /**
             * Lets code build an entry by hand, for example a placeholder with just an image URL
             * and a name.
             */
            public GoodsListBean(String photo_url, String goods_name) {
                this.photo_url = photo_url;
                this.goods_name = goods_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            private String id;
            private String photo_url;
            private String goods_name;


            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }
        }

        /**
         * Gson builds it like GoodsListBean, without calling the constructor. The constructor
         * serves code that creates a banner entry directly from an id and an image.
         */
        public static class BannerListBean implements Serializable{

            public BannerListBean(String idX, String image) {
                this.idX = idX;
                this.image = image;
            }

            /**
             * Maps the JSON key id onto the Java field idX. Without this annotation Gson would
             * look for a key named idX and leave the field null. Renaming the Java field keeps the
             * JSON mapping while the annotation stays, but it changes the Java-serialized form.
             */
            @SerializedName("id")
            private String idX;
            private String image;

            /**
             * Returns the value that came from the JSON key id.
             */
            public String getIdX() {
                return idX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
