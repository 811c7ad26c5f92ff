/*
 * Holds one page of an order list. The root keeps the current page number and the total page
 * count, a CountNum block of four summary amounts, and a list of OrderListBean rows. Each row
 * carries identifiers, amounts, payment details, shop and merchant names, times and a set of int
 * flags. Amounts are text everywhere except merchant_total_discount_price, which is a float, so
 * any arithmetic must parse them first. Every accessor reads or writes one field with no checks,
 * so nothing ties the summary totals to the rows.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import java.util.List;

public class NewWaterOrderListEntity {

    /**
     * Null until set. The summary and the rows are set separately, so check this field before
     * reading it even when order_list is filled.
     */
    private CountNum count_num;
    /**
     * Both page fields default to 0, so on an object where neither was set, page equals
     * total_page.
     */
    private int total_page;
    private int page;
    /**
     * Null until set. The getter returns this list itself, not a copy, so changes made through it
     * show up here.
     */
    private List<OrderListBean> order_list;

    public CountNum getCount_num() {
        return count_num;
    }

    public void setCount_num(CountNum count_num) {
        this.count_num = count_num;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * Four summary amounts held as text; nothing in this class derives them from the rows in
     * order_list.
     */
    public static class CountNum {
        /**
         * Text amounts compare character by character, so "9.00".compareTo("10.00") is positive.
         * Convert them to numbers before ordering or summing.
         */
        private String total_card_price;
        private String total_price;
        private String total_fee;
        private String change_price;

        public String getTotal_card_price() {
            return total_card_price;
        }

        public void setTotal_card_price(String total_card_price) {
            this.total_card_price = total_card_price;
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

        public String getChange_price() {
            return change_price;
        }

        public void setChange_price(String change_price) {
            this.change_price = change_price;
        }
    }

    /**
     * One order row. Its amounts are mostly strings, its status-like values are a mix of ints and
     * strings, and no field is validated against another.
     */
    public static class OrderListBean {

        private String id;
        private String order_num;
        private String total_price;
        private String actual_price;
        /**
         * total_price, actual_price and the discount fields are separate strings; nothing here
         * checks that the discounts reconcile with the two prices.
         */
        private String	discount_price;
        private String dlf_discount_price;
        private String merchant_discount_price;
        /**
         * An int that reads 0 when never set, just as the other int flags in this row do.
         */
        private int pay_status;
        /**
         * pay_type, pay_code and discount_type are strings, while pay_status and order_channel are
         * ints, so check each field's type before comparing it with a code.
         */
        private String pay_type;
        private String pay_code;
        private String shop_name;
        private String merchant_name;
        private String qrcode_no;
        private String stick_code;
        private String create_time;
        private String discount_type;
        private String merchant_reduce_id;
        private String merchant_reduce_price;
        /**
         * Stored as an int, so a missing channel reads as 0 rather than null.
         */
        private int order_channel;
        private String is_direct;
        private String draft_id;
        private String instore_status;
        private String wm_order_id;
        private String deviceid;
        private String wechat_id;
        private String shop_id;
        private String merchant_id;
        private int order_type;
        private String receiver_address;
        /**
         * is_refund, is_kemm and is_app are int flags that default to 0, while is_direct is a
         * String. is_direct therefore needs equals, and the others need ==.
         */
        private int is_refund;
        private int is_kemm;
        private String record_id;
        private String dlf_record_id;
        /**
         * The only float amount in the row. A float keeps about seven significant digits: for
         * 1234567.89 the nearest float is 1234567.875, so the cents are lost.
         */
        private float merchant_total_discount_price;
        private int is_app;
        private String handle_account;
        private int status;
        /**
         * refund_status and is_refund are independent ints; nothing in this class keeps them
         * consistent with each other.
         */
        private int refund_status;
        /**
         * Times such as arrive_time, refund_time and refuse_time are stored as text, with no
         * format enforced here.
         */
        private String arrive_time;
        private String	stick_name;
        private String refund_time;
        private String refuse_time;
        private int store_lose;
        /**
         * The only camel-case field name in the row. Its getter is getIsCalling, so by JavaBeans
         * naming the property is isCalling, not calling.
         */
        private int isCalling;
        private String card_price;
        private int store_is_tip;

        /**
         * These three fields are declared after the others; their accessors come first below.
         */
        private String total_fee;
        private String pay_time;
        private String pay_from;

        public String getPay_from() {
            return pay_from;
        }

        public void setPay_from(String pay_from) {
            this.pay_from = pay_from;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public int getStore_is_tip() {
            return store_is_tip;
        }

        public void setStore_is_tip(int store_is_tip) {
            this.store_is_tip = store_is_tip;
        }

        /**
         * Returns the int flag as stored, with 0 when it was never set.
         */
        public int getIsCalling() {
            return isCalling;
        }

        public void setIsCalling(int isCalling) {
            this.isCalling = isCalling;
        }

        public String getCard_price() {
            return card_price;
        }

        public void setCard_price(String card_price) {
            this.card_price = card_price;
        }

        public int getStore_lose() {
            return store_lose;
        }

        public void setStore_lose(int store_lose) {
            this.store_lose = store_lose;
        }

        public String getStick_name() {
            return stick_name;
        }

        public void setStick_name(String stick_name) {
            this.stick_name = stick_name;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefuse_time() {
            return refuse_time;
        }

        public void setRefuse_time(String refuse_time) {
            this.refuse_time = refuse_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        /**
         * Returns the stored float unchanged, including any rounding that happened when the value
         * was assigned.
         */
        public float getMerchant_total_discount_price() {
            return merchant_total_discount_price;
        }

        public void setMerchant_total_discount_price(float merchant_total_discount_price) {
            this.merchant_total_discount_price = merchant_total_discount_price;
        }

        public int getIs_kemm() {
            return is_kemm;
        }

        public void setIs_kemm(int is_kemm) {
            this.is_kemm = is_kemm;
        }

        /**
         * Returns 0 for an unset flag, the same as an explicit 0.
         */
        public int getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(int is_refund) {
            this.is_refund = is_refund;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public void setRefund_status(int refund_status) {
            this.refund_status = refund_status;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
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

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getWechat_id() {
            return wechat_id;
        }

        public void setWechat_id(String wechat_id) {
            this.wechat_id = wechat_id;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public int getOrder_channel() {
            return order_channel;
        }

        public void setOrder_channel(int order_channel) {
            this.order_channel = order_channel;
        }

        public String getWm_order_id() {
            return wm_order_id;
        }

        public void setWm_order_id(String wm_order_id) {
            this.wm_order_id = wm_order_id;
        }

        public String getInstore_status() {
            return instore_status;
        }

        public void setInstore_status(String instore_status) {
            this.instore_status = instore_status;
        }

        public String getMerchant_reduce_id() {
            return merchant_reduce_id;
        }

        public void setMerchant_reduce_id(String merchant_reduce_id) {
            this.merchant_reduce_id = merchant_reduce_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getDlf_record_id() {
            return dlf_record_id;
        }

        public void setDlf_record_id(String dlf_record_id) {
            this.dlf_record_id = dlf_record_id;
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

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        /**
         * Returns pay_status, an int that defaults to 0; pay_type and pay_code below are strings
         * instead.
         */
        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_code() {
            return pay_code;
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

        public String getHandle_account() {
            return handle_account;
        }

        public void setHandle_account(String handle_account) {
            this.handle_account = handle_account;
        }

        public String getQrcode_no() {
            return qrcode_no;
        }

        public void setQrcode_no(String qrcode_no) {
            this.qrcode_no = qrcode_no;
        }

        public String getStick_code() {
            return stick_code;
        }

        public void setStick_code(String stick_code) {
            this.stick_code = stick_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns a String, unlike the int-typed is_ flags; a missing value comes back as null
         * rather than 0.
         */
        public String getIs_direct() {
            return is_direct;
        }

        public void setIs_direct(String is_direct) {
            this.is_direct = is_direct;
        }

        public String getDraft_id() {
            return draft_id;
        }

        public void setDraft_id(String draft_id) {
            this.draft_id = draft_id;
        }

        /**
         * Returns an int that defaults to 0, unlike is_direct, which is a String.
         */
        public int getIs_app() {
            return is_app;
        }

        public void setIs_app(int is_app) {
            this.is_app = is_app;
        }
    }
}
