/*
 * Holds one dish with its categories, images, option ids and pricing fields, in a shape that
 * serves both reading a dish and building one to save. Most fields have setters for building. id
 * and attribute_info have only getters, so a locally built dish keeps them null. Flags such as
 * is_discount, is_vip and has_attribute are ints and prices are text. A caller might set
 * setIs_discount(1) together with setDiscount_fee("8.00"), and nothing here checks that the two
 * agree.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A dish with its categories, images and options; built locally when a dish is saved. */
public class ShopFoodInfoEntity {
    private List<AttributeInfoBean> attribute_info;
    private List<CatListBean> cat_list;
    private String discount_fee;
    private String food_desc;
    private String food_name;
    private String food_price;
    private String food_tag;
    /**
     * An int defaults to 0, so a dish built without setHas_attribute reads as 0 whatever
     * attribute_info holds.
     */
    private int has_attribute;
    private String id;
    /**
     * imgList may be null until set. setImgList stores the given list itself, so later changes to
     * that list show here.
     */
    private List<ImgListBean> imgList;
    private int is_discount;
    private int is_gallery;
    private int is_vip;
    /**
     * specs is an int while spes_str is text. The class keeps them separately and never derives
     * one from the other.
     */
    private int specs;
    private String spes_str;
    private String vip_price;

    public List<AttributeInfoBean> getAttribute_info() {
        return attribute_info;
    }

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    public void setCat_list(List<CatListBean> cat_list) {
        this.cat_list = cat_list;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getFood_desc() {
        return food_desc;
    }

    public void setFood_desc(String food_desc) {
        this.food_desc = food_desc;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getFood_price() {
        return food_price;
    }

    public void setFood_price(String food_price) {
        this.food_price = food_price;
    }

    public String getFood_tag() {
        return food_tag;
    }

    public void setFood_tag(String food_tag) {
        this.food_tag = food_tag;
    }

    public int getHas_attribute() {
        return has_attribute;
    }

    public void setHas_attribute(int has_attribute) {
        this.has_attribute = has_attribute;
    }

    public String getId() {
        return id;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        this.imgList = imgList;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public int getIs_gallery() {
        return is_gallery;
    }

    public void setIs_gallery(int is_gallery) {
        this.is_gallery = is_gallery;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getSpecs() {
        return specs;
    }

    public void setSpecs(int specs) {
        this.specs = specs;
    }

    public String getSpes_str() {
        return spes_str;
    }

    public void setSpes_str(String spes_str) {
        this.spes_str = spes_str;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    /**
     * One category of the dish. Both id and name can be set, so a caller can build the list of
     * chosen categories.
     */
    public static class CatListBean {
        private String id;
        private String cat_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }

    /**
     * One image with an id and origin, small and middle strings. middle can be set but has no
     * getter, so this class never reads it back.
     */
    public static class ImgListBean {
        private String food_img_id;
        private String origin;
        private String small;
        private String middle;

        public String getFood_img_id() {
            return food_img_id;
        }

        public void setFood_img_id(String food_img_id) {
            this.food_img_id = food_img_id;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }
    }

    public static class AttributeInfoBean {
        /**
         * Gson reads the JSON key "id" into idX, so {"id":"7"} makes getIdX() return "7". Renaming
         * the field keeps working only while the annotation stays.
         */
        @SerializedName("id")
        private String idX;

        public String getIdX() {
            return idX;
        }
    }
}
