/*
 * Describes one payment record as four string fields plus a list of ServiceItemContentBean
 * entries, each holding the strings service_item and service_time_times. Accessors store and
 * return fields unchanged, and both classes build a readable toString from every field.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

public class ExpensesRecordEntity {
    private String payment_time;
    private String vip_pay;
    private String pay_method;
    private String out_trade_no;

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getVip_pay() {
        return vip_pay;
    }

    public void setVip_pay(String vip_pay) {
        this.vip_pay = vip_pay;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public List<ServiceItemContentBean> getService_item_content() {
        return service_item_content;
    }

    public void setService_item_content(List<ServiceItemContentBean> service_item_content) {
        this.service_item_content = service_item_content;
    }

    /**
     * The list is stored and returned by reference and is null until set; toString then prints
     * null for it.
     */
    private List<ServiceItemContentBean> service_item_content;

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so an unset payment_time
        // prints as payment_time='null'. The list part calls the list's own toString, which for
        // standard lists prints each element through ServiceItemContentBean.toString inside square
        // brackets.
        return "ExpensesRecordEntity{" +
                "payment_time='" + payment_time + '\'' +
                ", vip_pay='" + vip_pay + '\'' +
                ", pay_method='" + pay_method + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", service_item_content=" + service_item_content +
                '}';
    }

    /**
     * Static nested class, so instances need no enclosing ExpensesRecordEntity.
     */
    public static class ServiceItemContentBean {
        private String service_item;
        private String service_time_times;

        public String getService_item() {
            return service_item;
        }

        public void setService_item(String service_item) {
            this.service_item = service_item;
        }

        public String getService_time_times() {
            return service_time_times;
        }

        public void setService_time_times(String service_time_times) {
            this.service_time_times = service_time_times;
        }

        @Override
        public String toString() {
            return "ServiceItemContentBean{" +
                    "service_item='" + service_item + '\'' +
                    ", service_time_times='" + service_time_times + '\'' +
                    '}';
        }
    }
}
