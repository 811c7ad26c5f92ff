/*
 * Holds the detail of one payment order as a flat set of fields, plus nested objects for an
 * associated record, the payer's user info, a list of refund entries and a list of card-use
 * entries. No method computes a total, a refund amount or a commission from the other fields; each
 * accessor stores or returns one field. Most amounts are Strings, but dlf_commission and the
 * card-use consume_fee are floats. Code that combines them must therefore parse the strings and
 * accept float rounding. Unset String and list fields read null, and unset int and float fields
 * read 0.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

import java.io.Serializable;
import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.RefundInfoBean;

/**
 * Writing an instance with Java serialization needs every object it reaches to be Serializable.
 * The nested classes here declare it, but RefundInfoBean elements and the list implementations
 * must also qualify, or the write throws NotSerializableException. No serialVersionUID is
 * declared, so changing the fields breaks reading older serialized copies.
 */
public class MakeMoneyDetailsEntity implements Serializable {

    /**
     * Null until setKemm_info is called, so reading its fields needs a null check first.
     */
    private KemmInfoBean kemm_info;
    private String id;
    private String merchant_id;
    private String wechat_id;
    private String transaction_id;
    private String shop_id;
    private String order_num;
    /**
     * total_price, discount_price and total_fee are stored independently as text. Nothing here
     * keeps total_fee equal to total_price minus discount_price, so each must be read as given.
     */
    private String total_price;
    private String discount_price;
    private String total_fee;
    private String member_id;
    private String refund_price;
    private String pay_type;
    private String pay_time;
    private String create_time;
    private String pay_code;
    private String shop_name;
    private String merchant_name;
    private String is_refund;
    /**
     * An int, while is_refund beside it is a String, so the two flags are tested differently: one
     * against 0, the other as text.
     */
    private int is_expire;
    private String qrcode_no;
    private String handle_account;
    /**
     * An int in this class but a String in CheckstandEntity's record. Values from the two cannot
     * be compared without converting one of them.
     */
    private int is_direct;
    private String account_name;
    /**
     * The accessors keep this exact spelling, getFund_channe and setFund_channe, so renaming the
     * field means changing all three together.
     */
    private String fund_channe;
    private String merchant_discount_price;
    private String dlf_discount_price;
    private String merchant_reduce_price;
    /**
     * Capitalized like the other nested-object fields. It is an instance of this class's own
     * UserInfoBean, not the one in CheckstandEntity.
     */
    private UserInfoBean UserInfo;
    private int order_type;
    private String real_free;
    private String card_money;
    private String card_shopping;
    private String actual_price;
    private String total_pt_price;
    private String total_lend_price;
    private String voucher_price;

    private String card_discount_fee;
    private String kemm_back_price;
    private String card_refund;
    private String can_card_refund;
    private String refund_switch_status;
    /**
     * Holds the list passed to setRefundInfo without copying. Its elements are the RefundInfoBean
     * type from the parent package, not a class nested here.
     */
    private List<RefundInfoBean> RefundInfo;
    /**
     * A float, so a value such as 0.1 is held only approximately. Summing many of them drifts, and
     * comparing one with a String amount needs parsing first.
     */
    private float dlf_commission;
    /**
     * Null until set, and stored by reference like RefundInfo, so edits through getCardUseInfo
     * change this entity's list.
     */
    private List<CardUseInfoBean> CardUseInfo;

    /**
     * Pairs an int consume_type with a float consume_fee. Nothing restricts consume_type to
     * particular values, and an entry never set reads type 0 with fee 0.0.
     */
    public static class CardUseInfoBean implements Serializable {

        private int consume_type;
        private float consume_fee;

        public int getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(int consume_type) {
            this.consume_type = consume_type;
        }

        public float getConsume_fee() {
            return consume_fee;
        }

        public void setConsume_fee(float consume_fee) {
            this.consume_fee = consume_fee;
        }
    }

    public String getRefund_switch_status() {
        return refund_switch_status;
    }

    public void setRefund_switch_status(String refund_switch_status) {
        this.refund_switch_status = refund_switch_status;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getCard_discount_fee() {
        return card_discount_fee;
    }

    public void setCard_discount_fee(String card_discount_fee) {
        this.card_discount_fee = card_discount_fee;
    }

    public String getKemm_back_price() {
        return kemm_back_price;
    }

    public void setKemm_back_price(String kemm_back_price) {
        this.kemm_back_price = kemm_back_price;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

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

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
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

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_code() {
        return pay_code;
    }

    /**
     * Sits between getPay_code and setPay_code. Method order has no effect, but it separates the
     * pay_code pair when reading the class.
     */
    public KemmInfoBean getKemm_info() {
        return kemm_info;
    }

    public void setKemm_info(KemmInfoBean kemm_info) {
        this.kemm_info = kemm_info;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }


    public String getQrcode_no() {
        return qrcode_no;
    }

    public void setQrcode_no(String qrcode_no) {
        this.qrcode_no = qrcode_no;
    }

    public String getHandle_account() {
        return handle_account;
    }

    public void setHandle_account(String handle_account) {
        this.handle_account = handle_account;
    }

    public int getIs_direct() {
        return is_direct;
    }

    public void setIs_direct(int is_direct) {
        this.is_direct = is_direct;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getFund_channe() {
        return fund_channe;
    }

    public void setFund_channe(String fund_channe) {
        this.fund_channe = fund_channe;
    }

    public String getMerchant_discount_price() {
        return merchant_discount_price;
    }

    public void setMerchant_discount_price(String merchant_discount_price) {
        this.merchant_discount_price = merchant_discount_price;
    }

    public String getDlf_discount_price() {
        return dlf_discount_price;
    }

    public void setDlf_discount_price(String dlf_discount_price) {
        this.dlf_discount_price = dlf_discount_price;
    }

    public String getMerchant_reduce_price() {
        return merchant_reduce_price;
    }

    public void setMerchant_reduce_price(String merchant_reduce_price) {
        this.merchant_reduce_price = merchant_reduce_price;
    }

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoBean UserInfo) {
        this.UserInfo = UserInfo;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public String getReal_free() {
        return real_free;
    }

    public void setReal_free(String real_free) {
        this.real_free = real_free;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getCard_money() {
        return card_money;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    public String getCard_shopping() {
        return card_shopping;
    }

    public void setCard_shopping(String card_shopping) {
        this.card_shopping = card_shopping;
    }

    public String getTotal_pt_price() {
        return total_pt_price;
    }

    public void setTotal_pt_price(String total_pt_price) {
        this.total_pt_price = total_pt_price;
    }

    public String getTotal_lend_price() {
        return total_lend_price;
    }

    public void setTotal_lend_price(String total_lend_price) {
        this.total_lend_price = total_lend_price;
    }

    public String getCard_refund() {
        return card_refund;
    }

    public void setCard_refund(String card_refund) {
        this.card_refund = card_refund;
    }

    public String getCan_card_refund() {
        return can_card_refund;
    }

    public void setCan_card_refund(String can_card_refund) {
        this.can_card_refund = can_card_refund;
    }

    public float getDlf_commission() {
        return dlf_commission;
    }

    public void setDlf_commission(float dlf_commission) {
        this.dlf_commission = dlf_commission;
    }

    public List<RefundInfoBean> getRefundInfo() {
        return RefundInfo;
    }

    public void setRefundInfo(List<RefundInfoBean> RefundInfo) {
        this.RefundInfo = RefundInfo;
    }

    public List<CardUseInfoBean> getCardUseInfo() {
        return CardUseInfo;
    }

    public void setCardUseInfo(List<CardUseInfoBean> CardUseInfo) {
        this.CardUseInfo = CardUseInfo;
    }

    /**
     * A distinct type from CheckstandEntity's nested UserInfoBean despite having the same fields.
     * Data moves between the two only by copying nickname and headimgurl.
     */
    public static class UserInfoBean implements Serializable {

        private String nickname;
        private String headimgurl;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }

    /**
     * Repeats several values that also exist on the outer entity, such as merchant_id, shop_id,
     * shop_name, order_num, total_fee and is_refund. The two copies are set separately, so nothing
     * here makes them match.
     */
    public static class KemmInfoBean implements Serializable {

        private String id;
        private String merchant_id;
        private String shop_id;
        private String shop_name;
        private String round_id;
        private String order_id;
        private String order_num;
        private String kemm_merchant_activity_id;
        private String recommend_openid;
        private String open_id;
        /**
         * total_fee, total_amount_paid, dianlf_sum_commission and pre_deposit_total_money are text
         * here, while the outer dlf_commission is a float. Comparing them needs a conversion on
         * one side.
         */
        private String total_fee;
        private String total_amount_paid;
        private String dianlf_sum_commission;
        /**
         * Held as a plain String with no format enforced, so parsing it as a date is left to the
         * reader.
         */
        private String create_time;
        private String pre_deposit_total_money;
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
