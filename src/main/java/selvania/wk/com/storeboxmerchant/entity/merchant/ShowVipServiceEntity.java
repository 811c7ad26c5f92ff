/*
 * Holds a phone number and a list of ResultBean service entries, all as plain fields with getters
 * and setters. Nothing here validates or derives values. The list stays null until it is set, and
 * its reference is kept as given, so changes to the caller's list show through this object.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

public class ShowVipServiceEntity {

    private String mobile_phone;
    /**
     * Null until setResult is called, so iterate only after a null check.
     */
    private List<ResultBean> result;

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so each service entry can be created without an outer instance.
     */
    public static class ResultBean {

        private String id;
        private String service_item;
        private String service_content;
        private String market_price;
        /**
         * The only field with an explicit initializer. It starts at 0, which is also the default
         * for an int, and is the only int here that setNum can change, so it serves as a counter
         * kept per entry.
         */
        private int num = 0;
        /**
         * The remaining entry fields are strings, so prices and times pass through unparsed.
         */
        private String  service_unit;
        private String service_time_times;

        public String getService_time_times() {
            return service_time_times;
        }

        public void setService_time_times(String service_time_times) {
            this.service_time_times = service_time_times;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getService_unit() {
            return service_unit;
        }

        public void setService_unit(String service_unit) {
            this.service_unit = service_unit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getService_item() {
            return service_item;
        }

        public void setService_item(String service_item) {
            this.service_item = service_item;
        }

        public String getService_content() {
            return service_content;
        }

        public void setService_content(String service_content) {
            this.service_content = service_content;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

    }
}
