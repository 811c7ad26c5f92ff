/*
 * Holds one member detail record as plain get/set state, with no logic of its own: identity and
 * contact fields, spend figures, potential_ fields, fields prefixed wm_ for an order, and several
 * lists. Two nested beans carry the structured parts: NoTagsBean sits in noTags and WgGoodsBean is
 * the element type of wg_goods. Every setter stores its argument as given and every getter returns
 * the stored reference, so nothing is validated, copied or computed here. The outer class and both
 * nested classes implement Serializable, so a whole instance can go through Java serialization as
 * long as what its lists hold can too.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 门店粉丝详情基本信息实体
 */
public class OrderShopFansDetailsNewEntity implements Serializable {

    /**
     * Field names keep their snake_case and mixed spellings. Anything that fills this class by
     * field or accessor name would stop filling a field once it is renamed, and that field would
     * then stay null or zero.
     */
    private String member_id;
    private String openid;
    private String member_name;
    private String member_phone;
    private String member_birthday;
    private String member_invoice;
    private String member_remark;
    private String number;
    /**
     * Stays null until setNoTags is called, so callers must check it before reading pages or tags.
     */
    private NoTagsBean noTags;
    /**
     * Null until setMember_tags is called, so an unset list and an empty one are different states
     * a caller has to check.
     */
    private List<String> member_tags;
    private String headimgurl;
    private String sex;
    private String spendNums;
    private String spendFee;
    private String spendTime;
    private String platform;
    private String return_customer;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a real 0. The
     * same holds for potential_btn, wm_goods_nums and wm_status.
     */
    private int consume_space;
    private String potential_price;
    private String potential_money;
    private int potential_btn;
    private String order_num;
    private String wm_address;
    private String wm_remark;
    private String wm_invoice;
    private String wm_ordertime;
    private String wm_sendtime;
    /**
     * The only double among the amounts; the other wm_ money fields are Strings. Combining them
     * needs parsing: box price 2.5 plus shipping fee "3.00" gives 2.5 + Double.parseDouble("3.00")
     * = 5.5. Double.parseDouble throws on null or on an empty string.
     */
    private double wm_box_price;
    private String wm_shipping_fee;
    private String wm_mer_price;
    private String wm_refund_fee;
    private String wm_actual_price;
    /**
     * Stored apart from wg_goods, and nothing here keeps this count in step with that list's size
     * or with its nums values.
     */
    private int wm_goods_nums;
    private String wm_refuse_reason;
    private int wm_status;
    /**
     * The element type is left open as List<?>, so readers get Object elements and must cast them.
     * Java serialization of the entity also needs those elements to be serializable.
     */
    private List<?> favorite;
    private List<String> wm_refuse_reasons_list;
    private List<WgGoodsBean> wg_goods;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getMember_birthday() {
        return member_birthday;
    }

    public void setMember_birthday(String member_birthday) {
        this.member_birthday = member_birthday;
    }

    public String getMember_invoice() {
        return member_invoice;
    }

    public void setMember_invoice(String member_invoice) {
        this.member_invoice = member_invoice;
    }

    public String getMember_remark() {
        return member_remark;
    }

    public void setMember_remark(String member_remark) {
        this.member_remark = member_remark;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public NoTagsBean getNoTags() {
        return noTags;
    }

    public void setNoTags(NoTagsBean noTags) {
        this.noTags = noTags;
    }


    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpendNums() {
        return spendNums;
    }

    public void setSpendNums(String spendNums) {
        this.spendNums = spendNums;
    }

    public String getSpendFee() {
        return spendFee;
    }

    public void setSpendFee(String spendFee) {
        this.spendFee = spendFee;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getReturn_customer() {
        return return_customer;
    }

    public void setReturn_customer(String return_customer) {
        this.return_customer = return_customer;
    }

    public int getConsume_space() {
        return consume_space;
    }

    public void setConsume_space(int consume_space) {
        this.consume_space = consume_space;
    }

    public String getPotential_price() {
        return potential_price;
    }

    public void setPotential_price(String potential_price) {
        this.potential_price = potential_price;
    }

    public String getPotential_money() {
        return potential_money;
    }

    public void setPotential_money(String potential_money) {
        this.potential_money = potential_money;
    }

    public int getPotential_btn() {
        return potential_btn;
    }

    public void setPotential_btn(int potential_btn) {
        this.potential_btn = potential_btn;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getWm_address() {
        return wm_address;
    }

    public void setWm_address(String wm_address) {
        this.wm_address = wm_address;
    }

    public String getWm_remark() {
        return wm_remark;
    }

    public void setWm_remark(String wm_remark) {
        this.wm_remark = wm_remark;
    }

    public String getWm_invoice() {
        return wm_invoice;
    }

    public void setWm_invoice(String wm_invoice) {
        this.wm_invoice = wm_invoice;
    }

    public String getWm_ordertime() {
        return wm_ordertime;
    }

    public void setWm_ordertime(String wm_ordertime) {
        this.wm_ordertime = wm_ordertime;
    }

    public String getWm_sendtime() {
        return wm_sendtime;
    }

    public void setWm_sendtime(String wm_sendtime) {
        this.wm_sendtime = wm_sendtime;
    }

    public double getWm_box_price() {
        return wm_box_price;
    }

    public void setWm_box_price(double wm_box_price) {
        this.wm_box_price = wm_box_price;
    }

    public String getWm_shipping_fee() {
        return wm_shipping_fee;
    }

    public void setWm_shipping_fee(String wm_shipping_fee) {
        this.wm_shipping_fee = wm_shipping_fee;
    }

    public String getWm_mer_price() {
        return wm_mer_price;
    }

    public void setWm_mer_price(String wm_mer_price) {
        this.wm_mer_price = wm_mer_price;
    }

    public String getWm_refund_fee() {
        return wm_refund_fee;
    }

    public void setWm_refund_fee(String wm_refund_fee) {
        this.wm_refund_fee = wm_refund_fee;
    }

    public String getWm_actual_price() {
        return wm_actual_price;
    }

    public void setWm_actual_price(String wm_actual_price) {
        this.wm_actual_price = wm_actual_price;
    }

    public int getWm_goods_nums() {
        return wm_goods_nums;
    }

    public void setWm_goods_nums(int wm_goods_nums) {
        this.wm_goods_nums = wm_goods_nums;
    }

    public String getWm_refuse_reason() {
        return wm_refuse_reason;
    }

    public void setWm_refuse_reason(String wm_refuse_reason) {
        this.wm_refuse_reason = wm_refuse_reason;
    }

    public int getWm_status() {
        return wm_status;
    }

    public void setWm_status(int wm_status) {
        this.wm_status = wm_status;
    }



    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * entity. The same holds for getFavorite, getWm_refuse_reasons_list and getWg_goods.
     */
    public List<String> getMember_tags() {
        return member_tags;
    }

    public void setMember_tags(List<String> member_tags) {
        this.member_tags = member_tags;
    }

    public List<?> getFavorite() {
        return favorite;
    }

    /**
     * Accepts a list of any element type. Through the List<?> returned by getFavorite, the only
     * element a caller can add is null.
     */
    public void setFavorite(List<?> favorite) {
        this.favorite = favorite;
    }

    public List<String> getWm_refuse_reasons_list() {
        return wm_refuse_reasons_list;
    }

    public void setWm_refuse_reasons_list(List<String> wm_refuse_reasons_list) {
        this.wm_refuse_reasons_list = wm_refuse_reasons_list;
    }

    public List<WgGoodsBean> getWg_goods() {
        return wg_goods;
    }

    public void setWg_goods(List<WgGoodsBean> wg_goods) {
        this.wg_goods = wg_goods;
    }

    /**
     * The nested bean held in noTags. It is static, so it can be built without an outer instance,
     * and Serializable, so the outer entity can still be serialized while it is set.
     */
    public static class NoTagsBean implements Serializable {

        /**
         * A primitive int, so an absent page count reads as 0.
         */
        private int pages;
        private List<String> tags;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * The element type of wg_goods: one entry with a name, a quantity and an integer price.
     */
    public static class WgGoodsBean implements Serializable {

        private String name;
        private int nums;
        /**
         * An integer price, unlike the String amounts of the outer class. A line total nums *
         * price is plain int arithmetic, so 3 * 250 = 750, and a result past Integer.MAX_VALUE
         * wraps around without any error.
         */
        private int price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
