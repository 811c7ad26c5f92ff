/*
 * Holds one order as plain mutable fields: top-level order data, a nested DOrderInfoBean with its
 * price breakdown, and food rows grouped in a list of lists. Every getter returns the stored
 * reference and every setter overwrites it, with no validation, conversion or copying, so a caller
 * that changes a returned list changes this object. All amounts and counts are kept as String, so
 * arithmetic needs parsing first, and the caller must handle a null or non-numeric value.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

/**
 * 非支付订单
 */
public class NonPaymentOrderEntity {

    private String instore_order_id;
    private String openid;
    private String cutlery_fee;
    /**
     * dining_nums, like cutlery_fee, is text, so an absent or blank value stays null or empty
     * rather than becoming 0.
     */
    private String dining_nums;
    private String remark;
    private String create_time;
    private DOrderInfoBean d_order_info;
    /**
     * store_set is typed Object, so readers must check its runtime type before casting, and this
     * class gives no shape for it.
     */
    private Object store_set;
    /**
     * The outer list holds groups and each inner list holds FoodListBean rows, so counting or
     * totalling items needs both loops, and either level may be null or empty.
     */
    private List<List<FoodListBean>> food_list;

    public String getInstore_order_id() {
        return instore_order_id;
    }

    public void setInstore_order_id(String instore_order_id) {
        this.instore_order_id = instore_order_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCutlery_fee() {
        return cutlery_fee;
    }

    public void setCutlery_fee(String cutlery_fee) {
        this.cutlery_fee = cutlery_fee;
    }

    public String getDining_nums() {
        return dining_nums;
    }

    public void setDining_nums(String dining_nums) {
        this.dining_nums = dining_nums;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public DOrderInfoBean getD_order_info() {
        return d_order_info;
    }

    public void setD_order_info(DOrderInfoBean d_order_info) {
        this.d_order_info = d_order_info;
    }

    public Object getStore_set() {
        return store_set;
    }

    public void setStore_set(Object store_set) {
        this.store_set = store_set;
    }

    public List<List<FoodListBean>> getFood_list() {
        return food_list;
    }

    public void setFood_list(List<List<FoodListBean>> food_list) {
        this.food_list = food_list;
    }

    /**
     * Price breakdown of the order, with every amount held as a String; the class neither sums
     * these amounts nor cross-checks them.
     */
    public static class DOrderInfoBean {
        private String order_id;
        private String order_num;
        private String stick_code;
        /**
         * wm_order_id sits beside order_id and order_num as separate strings, and nothing here
         * links them or checks them against each other.
         */
        private String wm_order_id;
        private String total_price;
        private String merchant_total_discount_price;// 退款金额

        private String discount_price;//实付款
        private String dlf_discount_price;// 店礼福支付
        private String merchant_discount_price;// 非店礼福支付

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getStick_code() {
            return stick_code;
        }

        public void setStick_code(String stick_code) {
            this.stick_code = stick_code;
        }

        public String getWm_order_id() {
            return wm_order_id;
        }

        public void setWm_order_id(String wm_order_id) {
            this.wm_order_id = wm_order_id;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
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
    }

    /**
     * One food row. It is a separate type from NonPaymentOrderResult.FoodListBean even though the
     * fields are identical, so a List of one cannot be assigned to a List of the other, and rows
     * must be copied field by field.
     */
    public static class FoodListBean {
        /**
         * food_id : 13167183
         * food_name : 凯撒黑鳕鱼
         * food_num : 2
         * food_price : 0.01
         * add_meal : 儿童优惠：低至9.2折
         */

        private String id;
        private String food_id;
        private String food_name;
        /**
         * In the sample above, food_num is 2 and food_price is 0.01, both strings; a line total of
         * 0.02 needs both parsed first, for example with BigDecimal to keep the cents exact.
         */
        private String food_num;
        private String food_price;
        /**
         * add_meal is free text, as the sample shows, not a number or code.
         */
        private String add_meal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getAdd_meal() {
            return add_meal;
        }

        public void setAdd_meal(String add_meal) {
            this.add_meal = add_meal;
        }
    }
}
