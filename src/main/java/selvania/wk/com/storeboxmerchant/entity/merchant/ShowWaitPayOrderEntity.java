/*
 * Holds one order awaiting payment: a record id, an invalid time, two totals and a list of
 * ResultBean service lines, each with getters and setters and no logic. pay_total is the only
 * numeric field; everything else is text. The result list stays null until it is set, and its
 * reference is kept as given.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

public class ShowWaitPayOrderEntity {

    private String record_id;
    private String wait_pay_invalid_time;
    /**
     * Stored as a float, unlike the other amounts, so the value is a binary approximation; for
     * example 19.9 is held as about 19.899999618. Never set, it reads 0.0.
     */
    private float pay_total;
    /**
     * Kept as a string, so it cannot be added to or subtracted from pay_total without parsing it
     * first.
     */
    private String save_total;
    /**
     * Null until setResult is called. The setter keeps the caller's list, not a copy.
     */
    private List<ResultBean> result;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getWait_pay_invalid_time() {
        return wait_pay_invalid_time;
    }

    public void setWait_pay_invalid_time(String wait_pay_invalid_time) {
        this.wait_pay_invalid_time = wait_pay_invalid_time;
    }
    //应付 pay_total
    public float getPay_total() {
        return pay_total;
    }

    public void setPay_total(float pay_total) {
        this.pay_total = pay_total;
    }
    //共优惠 save_total
    public String getSave_total() {
        return save_total;
    }

    public void setSave_total(String save_total) {
        this.save_total = save_total;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so each service line can be created without an outer instance. All of
     * its fields are strings, so prices and units pass through unparsed.
     */
    public static class ResultBean {

        private String service_id;
        private String service_item;
        private String market_price;
        private String merchant_vip_pay;
        private String pay_number_unit;
        private String service_end_time_str; //结束时间

        public String getPay_number_unit() {
            return pay_number_unit;
        }

        public void setPay_number_unit(String pay_number_unit) {
            this.pay_number_unit = pay_number_unit;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_item() {
            return service_item;
        }

        public void setService_item(String service_item) {
            this.service_item = service_item;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getMerchant_vip_pay() {
            return merchant_vip_pay;
        }

        public void setMerchant_vip_pay(String merchant_vip_pay) {
            this.merchant_vip_pay = merchant_vip_pay;
        }

        public String getService_end_time_str() {
            return service_end_time_str;
        }

        public void setService_end_time_str(String service_end_time_str) {
            this.service_end_time_str = service_end_time_str;
        }
    }
}
