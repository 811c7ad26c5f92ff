/*
 * Holds one offline-paid order as plain fields with getter and setter pairs and no logic of its
 * own; each accessor only reads or writes its field. Nearly every value is a String, so amounts
 * and times arrive and leave as text, and any arithmetic, parsing or formatting is left to the
 * caller. A nested KemmInfoBean hangs off kemm_info, and both classes implement Serializable so
 * the outer object and its nested bean can be serialized together.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

/**
 * Setters store whatever they receive, including null, with no validation, trimming or defaulting;
 * an unset String field stays null and the one int field stays 0.
 */
public class PrintOffLinePayOrderEntity implements Serializable {

    /**
     * Plain text read and written only through its accessors; nothing in this class interprets its
     * content.
     */
    private String piao_num;
    /**
     * The fields from here through card_refund_fee are kept as strings, so a value such as "12.50"
     * passes through unchanged and a null or empty value is not turned into zero here.
     */
    private String voucher_price;
    private String total_price;
    private String discount_price;
    private String merchant_discount_price;
    private String pt_card_discount;
    private String order_num;
    private String actual_price;
    private String refund_fee;
    private String refund_c_fee;
    private String total_fee;
    private String dlf_discount_price;
    private String card_fee;
    private String back_fee;
    private String recharge_fee;
    private String card_refund_fee;
    /**
     * The only primitive field of the outer class. When it is never set it reads 0, so 0 cannot be
     * told apart from an unset value.
     */
    private int card_type;
    private String card_discount_price;
    private String pay_type_name;
    /**
     * Kept as an unparsed string; no date or time format is enforced.
     */
    private String pay_time;
    /**
     * These three use camelCase while every other field uses snake_case, so take the exact
     * spelling from the declaration when reading or setting them.
     */
    private String shopName;
    private String shopPhone;
    private String merchantName;
    private String merchant_reduce_price;
    /**
     * Nested object rather than text. It stays null until setKemm_info is called, so read its
     * fields only after a null check.
     */
    private KemmInfoBean kemm_info;

    public String getPiao_num() {
        return piao_num;
    }

    public void setPiao_num(String piao_num) {
        this.piao_num = piao_num;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public KemmInfoBean getKemm_info() {
        return kemm_info;
    }

    /**
     * Stores the reference as given, so later changes made to the passed KemmInfoBean are also
     * seen through this entity.
     */
    public void setKemm_info(KemmInfoBean kemm_info) {
        this.kemm_info = kemm_info;
    }

    public String getRefund_c_fee() {
        return refund_c_fee;
    }

    public void setRefund_c_fee(String refund_c_fee) {
        this.refund_c_fee = refund_c_fee;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getMerchant_reduce_price() {
        return merchant_reduce_price;
    }

    public void setMerchant_reduce_price(String merchant_reduce_price) {
        this.merchant_reduce_price = merchant_reduce_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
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

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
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

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getCard_refund_fee() {
        return card_refund_fee;
    }

    public void setCard_refund_fee(String card_refund_fee) {
        this.card_refund_fee = card_refund_fee;
    }

    public String getRecharge_fee() {
        return recharge_fee;
    }

    public void setRecharge_fee(String recharge_fee) {
        this.recharge_fee = recharge_fee;
    }

    public String getBack_fee() {
        return back_fee;
    }

    public void setBack_fee(String back_fee) {
        this.back_fee = back_fee;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getPt_card_discount() {
        return pt_card_discount;
    }

    public void setPt_card_discount(String pt_card_discount) {
        this.pt_card_discount = pt_card_discount;
    }

    public String getCard_discount_price() {
        return card_discount_price;
    }

    public void setCard_discount_price(String card_discount_price) {
        this.card_discount_price = card_discount_price;
    }

    /**
     * Builds a one-line summary from only eleven fields. piao_num, voucher_price, actual_price,
     * merchant_reduce_price, pt_card_discount, the refund, card, back and recharge fields,
     * card_type and kemm_info never appear in this output.
     */
    @Override
    public String toString() {
        // The labels are hard-coded strings rather than being taken from the field names, so
        // renaming a field leaves its label unchanged. A null field prints as the word null inside
        // the quotes, for example shopName='null'.
        return "PrintOffLinePayOrderEntity{" +
                "merchantName='" + merchantName + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopPhone='" + shopPhone + '\'' +
                ", order_num='" + order_num + '\'' +
                ", total_price='" + total_price + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", dlf_discount_price='" + dlf_discount_price + '\'' +
                ", merchant_discount_price='" + merchant_discount_price + '\'' +
                ", pay_type_name='" + pay_type_name + '\'' +
                ", pay_time='" + pay_time + '\'' +
                '}';
    }

    /**
     * Static nested class, so it needs no outer instance and can be created on its own. It must
     * stay Serializable: serializing the outer entity with a non-null kemm_info would otherwise
     * throw NotSerializableException.
     */
    public static class KemmInfoBean implements Serializable {

        /**
         * All sixteen fields, identifiers and amounts alike, are Strings, so no numeric conversion
         * happens in this bean.
         */
        private String id;
        private String merchant_id;
        private String shop_id;
        private String shop_name;
        private String round_id;
        private String order_id;
        /**
         * Separate from the outer class's order_num. Nothing keeps the two equal, so they differ
         * whenever they are set independently.
         */
        private String order_num;
        private String kemm_merchant_activity_id;
        private String recommend_openid;
        private String open_id;
        /**
         * Also independent of the outer total_fee field of the same name; setting one does not
         * touch the other.
         */
        private String total_fee;
        private String total_amount_paid;
        private String dianlf_sum_commission;
        /**
         * Stored as text with no date format enforced, so callers parse it themselves.
         */
        private String create_time;
        private String pre_deposit_total_money;
        /**
         * Held as a string rather than a boolean, so callers compare the text itself. Null means
         * no value was set.
         */
        private String is_refund;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getRound_id() {
            return round_id;
        }

        public void setRound_id(String round_id) {
            this.round_id = round_id;
        }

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

        public String getKemm_merchant_activity_id() {
            return kemm_merchant_activity_id;
        }

        public void setKemm_merchant_activity_id(String kemm_merchant_activity_id) {
            this.kemm_merchant_activity_id = kemm_merchant_activity_id;
        }

        public String getRecommend_openid() {
            return recommend_openid;
        }

        public void setRecommend_openid(String recommend_openid) {
            this.recommend_openid = recommend_openid;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_amount_paid() {
            return total_amount_paid;
        }

        public void setTotal_amount_paid(String total_amount_paid) {
            this.total_amount_paid = total_amount_paid;
        }

        public String getDianlf_sum_commission() {
            return dianlf_sum_commission;
        }

        public void setDianlf_sum_commission(String dianlf_sum_commission) {
            this.dianlf_sum_commission = dianlf_sum_commission;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPre_deposit_total_money() {
            return pre_deposit_total_money;
        }

        public void setPre_deposit_total_money(String pre_deposit_total_money) {
            this.pre_deposit_total_money = pre_deposit_total_money;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(String is_refund) {
            this.is_refund = is_refund;
        }
    }
}
