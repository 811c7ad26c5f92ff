/*
 * Wraps one page of commission orders, an int page count and two totals kept as text. Each
 * OrderListBean is a row of text fields plus an int status, and nothing has a setter.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** One page of commission orders with the overall and settled totals. */
public class CommissionEntity {
    private List<OrderListBean> order_list;
    private int page;
    /**
     * total and total_complete are text. To compare or subtract them, parse both first; a null
     * from a missing key fails the parse.
     */
    private String total;
    private String total_complete;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public int getPage() {
        return page;
    }

    public String getTotal() {
        return total;
    }

    public String getTotal_complete() {
        return total_complete;
    }

    public static class OrderListBean {
        private String commission;
        private String completion_time;
        private String goods_name;
        private String order_sn;
        private String pay_time;
        private String payment;
        private String shop_name;
        private String source;
        /**
         * The only int in the row, so a missing key reads 0; amounts such as commission and
         * payment stay text.
         */
        private int status;

        public String getCommission() {
            return commission;
        }

        public String getCompletion_time() {
            return completion_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPayment() {
            return payment;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }
    }
}
