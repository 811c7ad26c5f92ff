/*
 * Holds one page of takeaway orders: running totals as text, the page number, a total count, and a
 * list of ListBean rows with one row per order. The outer object and each row are plain beans
 * whose private fields are set and read only through paired accessors, with no computation between
 * them. Only ListBean implements Serializable, so rows can be serialized on their own while the
 * page wrapper cannot.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.io.Serializable;
import java.util.List;

public class OutOrderEntity {


    /**
     * totalIncome : 15
     * totalHuitou : 11.3
     * totalHuitouPB : 10.5
     * totalHuitouNB : 0.8
     * page : 1
     * list : 订单列表
     * totalnum : 13
     */

    private String totalIncome;
    /**
     * Totals are Strings, so "11.3" must be parsed before any arithmetic. The class does not check
     * that totalHuitouPB and totalHuitouNB add up to totalHuitou, although the sample values 10.5
     * and 0.8 do.
     */
    private String totalHuitou;
    private String totalHuitouPB;
    private String totalHuitouNB;
    /**
     * page and totalnum are independent ints, and the class does not work out how many pages
     * exist; with the sample totalnum of 13, the caller decides page size and paging.
     */
    private int page;
    private int totalnum;
    private List<ListBean> list;

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalHuitou() {
        return totalHuitou;
    }

    public void setTotalHuitou(String totalHuitou) {
        this.totalHuitou = totalHuitou;
    }

    public String getTotalHuitouPB() {
        return totalHuitouPB;
    }

    public void setTotalHuitouPB(String totalHuitouPB) {
        this.totalHuitouPB = totalHuitouPB;
    }

    public String getTotalHuitouNB() {
        return totalHuitouNB;
    }

    public void setTotalHuitouNB(String totalHuitouNB) {
        this.totalHuitouNB = totalHuitouNB;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null if setList was never called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so a row holds no hidden reference to its page object and can be created, kept or
     * serialized without one.
     */
    public static class ListBean implements Serializable {
        /**
         * actual_price : 0.10
         * total_price : 0.10
         * pay_status : 1
         * is_refund : 0
         * headimgurl : 头像地址
         * discount_price : 0.00
         * discount_type : -1,-1,-1
         * is_card : 0
         * card_fee : 0.00
         */

        private String order_id;
        /**
         * A row carries both order_id and wm_order_id; this class never chooses between them, so
         * callers must pick the one their request needs.
         */
        private String wm_order_id;
        private String draft_id;
        private String actual_price;
        private String total_price;
        /**
         * Stored as text even for values like 1, so compare with "1".equals(pay_status);
         * pay_status == "1" compares references.
         */
        private String pay_status;
        private String pay_time;
        private String is_refund;
        private String headimgurl;
        private String discount_price;
        private String dlf_discount_price;
        private String merchant_discount_price;
        /**
         * Comma-joined text: splitting the sample "-1,-1,-1" on "," yields three "-1" entries, and
         * the class itself never splits it.
         */
        private String discount_type;
        /**
         * The row's only int field, so it reads 0 when absent, while every String field reads
         * null.
         */
        private int is_card;
        private String card_fee;
        private String order_num;
        /**
         * Not tied to total_price or actual_price in this class; each value is stored and returned
         * independently.
         */
        private String total_fee;
        private String status;
        private String status_create_time;

        public String getDraft_id() {
            return draft_id;
        }

        public void setDraft_id(String draft_id) {
            this.draft_id = draft_id;
        }

        /**
         * These accessors appear above the field they use; Java resolves fields regardless of
         * declaration order.
         */
        public String getRefund_switch_status() {
            return refund_switch_status;
        }

        public void setRefund_switch_status(String refund_switch_status) {
            this.refund_switch_status = refund_switch_status;
        }

        private String refund_switch_status;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getWm_order_id() {
            return wm_order_id;
        }

        public void setWm_order_id(String wm_order_id) {
            this.wm_order_id = wm_order_id;
        }

        public String getWm_create_time() {
            return wm_create_time;
        }

        public void setWm_create_time(String wm_create_time) {
            this.wm_create_time = wm_create_time;
        }

        /**
         * wm_create_time and receiver_name are declared between methods but behave like every
         * other private field.
         */
        private String wm_create_time;
        private String receiver_name;

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_create_time() {
            return status_create_time;
        }

        public void setStatus_create_time(String status_create_time) {
            this.status_create_time = status_create_time;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getActual_price() {
            return actual_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(String is_refund) {
            this.is_refund = is_refund;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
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

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        /**
         * Returns a primitive int, so unlike the String getters it needs no null check.
         */
        public int getIs_card() {
            return is_card;
        }

        public void setIs_card(int is_card) {
            this.is_card = is_card;
        }

        public String getCard_fee() {
            return card_fee;
        }

        /**
         * Like every other setter, this one stores the value unchecked, so a non-numeric fee is
         * only noticed when some caller parses it.
         */
        public void setCard_fee(String card_fee) {
            this.card_fee = card_fee;
        }
    }
}
