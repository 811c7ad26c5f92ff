/*
 * Carries the data for one printed order ticket: shop and merchant details, order number and time,
 * a set of price and fee amounts as strings, the diner count, a remark and grouped food lines. It
 * is a plain data holder with getters, setters and a toString, and no method computes or checks
 * any amount, so totals and discounts are taken as given. It implements Serializable, as does the
 * nested FoodList, so the whole ticket, food groups included, can pass through Java serialization.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;
import java.util.List;

public class PrintDianCanEntity implements Serializable {


    private String mer_name;
    private String shop_name;
    private String shop_phone;
    private String stick_name;
    private String pay_status_name;
    private String order_num;
    /**
     * All money values, from total_price down to change_price, are strings stored exactly as set;
     * the class never checks, for example, that actual_price equals total_price minus the
     * discounts.
     */
    private String total_price;
    private String actual_price;
    private String merchant_total_discount_price;
    private String discount_price;
    private String dlf_discount_price;
    private String merchant_discount_price;
    private String merchant_reduce_price;
    private String total_fee;
    private String remark;
    private String order_time;
    private String cutlery_fee;
    /**
     * Food lines are nested: the outer list holds groups and each inner list holds the FoodList
     * items of one group, so a ticket with two groups of three and one items has outer size 2 and
     * inner sizes 3 and 1.
     */
    private List<List<FoodList>> food_list;
    /**
     * Primitive int: it reads 0 when never set, the same as a real count of zero.
     */
    private int dining_nums;
    private String card_fee;
    private String order_refund_price;
    private String dlf_commission;
    private String kemm_back_price;
    private String djq_price;
    private String sjlj_price;
    private String sjhb_price;
    private String zkk_price;
    private String change_price;
    private String pay_type;
    /**
     * Integer flag beside cutlery_fee; no values are defined here, and it defaults to 0 when not
     * set.
     */
    private int is_set_cutlery_fee;
    private String piao_num;

    public String getPiao_num() {
        return piao_num;
    }

    public void setPiao_num(String piao_num) {
        this.piao_num = piao_num;
    }

    public int getIs_set_cutlery_fee() {
        return is_set_cutlery_fee;
    }

    public void setIs_set_cutlery_fee(int is_set_cutlery_fee) {
        this.is_set_cutlery_fee = is_set_cutlery_fee;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public int getDining_nums() {
        return dining_nums;
    }

    public void setDining_nums(int dining_nums) {
        this.dining_nums = dining_nums;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    public String getOrder_refund_price() {
        return order_refund_price;
    }

    public void setOrder_refund_price(String order_refund_price) {
        this.order_refund_price = order_refund_price;
    }

    public String getDlf_commission() {
        return dlf_commission;
    }

    public void setDlf_commission(String dlf_commission) {
        this.dlf_commission = dlf_commission;
    }

    public String getKemm_back_price() {
        return kemm_back_price;
    }

    public void setKemm_back_price(String kemm_back_price) {
        this.kemm_back_price = kemm_back_price;
    }

    public String getDjq_price() {
        return djq_price;
    }

    public void setDjq_price(String djq_price) {
        this.djq_price = djq_price;
    }

    public String getSjlj_price() {
        return sjlj_price;
    }

    public void setSjlj_price(String sjlj_price) {
        this.sjlj_price = sjlj_price;
    }

    public String getSjhb_price() {
        return sjhb_price;
    }

    public void setSjhb_price(String sjhb_price) {
        this.sjhb_price = sjhb_price;
    }

    public String getZkk_price() {
        return zkk_price;
    }

    public void setZkk_price(String zkk_price) {
        this.zkk_price = zkk_price;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    /**
     * One food line. It is Serializable because food_list holds these objects, and Java
     * serialization of the ticket throws NotSerializableException if an element type is not.
     * Quantity and price are strings too, so any line total is left to the caller.
     */
    public static class FoodList implements Serializable {
        private String food_id;
        private String spec_name;
        private String food_name;
        private String food_num;
        private String food_price;
        private String attribute_name;

        public String getAttribute_name() {
            return attribute_name;
        }

        public void setAttribute_name(String attribute_name) {
            this.attribute_name = attribute_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getFood_id() {
            return food_id;
        }

        public void setFood_id(String food_id) {
            this.food_id = food_id;
        }

        public String getFood_name() {
            return food_name;
        }

        public void setFood_name(String food_name) {
            this.food_name = food_name;
        }

        public String getFood_num() {
            return food_num;
        }

        public void setFood_num(String food_num) {
            this.food_num = food_num;
        }

        public String getFood_price() {
            return food_price;
        }

        public void setFood_price(String food_price) {
            this.food_price = food_price;
        }
    }

    public String getMer_name() {
        return mer_name;
    }

    public void setMer_name(String mer_name) {
        this.mer_name = mer_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public String getStick_name() {
        return stick_name;
    }

    public void setStick_name(String stick_name) {
        this.stick_name = stick_name;
    }

    public String getPay_status_name() {
        return pay_status_name;
    }

    public void setPay_status_name(String pay_status_name) {
        this.pay_status_name = pay_status_name;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getMerchant_total_discount_price() {
        return merchant_total_discount_price;
    }

    public void setMerchant_total_discount_price(String merchant_total_discount_price) {
        this.merchant_total_discount_price = merchant_total_discount_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDlf_discount_price() {
        return dlf_discount_price;
    }

    public void setDlf_discount_price(String dlf_discount_price) {
        this.dlf_discount_price = dlf_discount_price;
    }

    public String getMerchant_discount_price() {
        return merchant_discount_price;
    }

    public void setMerchant_discount_price(String merchant_discount_price) {
        this.merchant_discount_price = merchant_discount_price;
    }

    public String getMerchant_reduce_price() {
        return merchant_reduce_price;
    }

    public void setMerchant_reduce_price(String merchant_reduce_price) {
        this.merchant_reduce_price = merchant_reduce_price;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getCutlery_fee() {
        return cutlery_fee;
    }

    public void setCutlery_fee(String cutlery_fee) {
        this.cutlery_fee = cutlery_fee;
    }

    /**
     * The accessor pair is named food_info while the field is food_list, so tools that work from
     * getters and setters see a property called food_info and tools that read fields see
     * food_list; the getter returns the stored list, not a copy.
     */
    public List<List<FoodList>> getFood_info() {
        return food_list;
    }

    /**
     * Stores the given list reference as food_list, so later changes to that list show through
     * this object.
     */
    public void setFood_info(List<List<FoodList>> food_info) {
        this.food_list = food_info;
    }

    /**
     * Prints only the fields from mer_name through food_list; dining_nums, card_fee,
     * order_refund_price, dlf_commission, kemm_back_price, djq_price, sjlj_price, sjhb_price,
     * zkk_price, change_price, pay_type, is_set_cutlery_fee and piao_num are left out. total_fee
     * and cutlery_fee are printed without quotes while the other strings are quoted, so a value of
     * 5.00 appears as total_fee=5.00 next to remark='...'.
     */
    @Override
    public String toString() {
        // food_list is printed through List.toString, which calls toString on each FoodList;
        // FoodList has no override here, so its items appear as class name and hash.
        return "PrintDianCanEntity{" +
                "mer_name='" + mer_name + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", shop_phone='" + shop_phone + '\'' +
                ", stick_name='" + stick_name + '\'' +
                ", pay_status_name='" + pay_status_name + '\'' +
                ", order_num='" + order_num + '\'' +
                ", total_price='" + total_price + '\'' +
                ", actual_price='" + actual_price + '\'' +
                ", merchant_total_discount_price='" + merchant_total_discount_price + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", dlf_discount_price='" + dlf_discount_price + '\'' +
                ", merchant_discount_price='" + merchant_discount_price + '\'' +
                ", merchant_reduce_price='" + merchant_reduce_price + '\'' +
                ", total_fee=" + total_fee +
                ", remark='" + remark + '\'' +
                ", order_time='" + order_time + '\'' +
                ", cutlery_fee=" + cutlery_fee +
                ", food_list=" + food_list +
                '}';
    }
}
