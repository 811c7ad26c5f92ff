/*
 * Holds one period's cash desk figures in three layers. The outer object has shop-wide totals, a
 * list of SchedulingBean entries each with its own time span and total_fee, and a Sub_merchantBean
 * with its own separate totals. Most amounts are kept as text, but cz_total_fee and xf_total_fee
 * are int, so combining them with the others needs a parse step first.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

import java.util.List;

/** The cash desk summary for a period: totals, per shift and for the sub-merchant. */
public class ShopInfoEntity {
    /**
     * An int field reads 0 when it was never set, so a missing cz_total_fee looks the same as a
     * real zero.
     */
    private int cz_total_fee;
    /**
     * Amount strings must be parsed before any arithmetic, and parsing null or non-numeric text
     * throws; for example, Double.parseDouble(null) raises NullPointerException.
     */
    private String discount_price;
    /**
     * order_begin_time is text, so comparing it with a shift's begin_time or end_time needs both
     * parsed.
     */
    private String order_begin_time;
    private String order_num;
    private String real_free;
    private String refund_free;
    private String return_customer_order_num_zb;
    private String return_customer_price_zb;
    /**
     * scheduling is null when never set and may also be empty, so check it before iterating.
     */
    private List<SchedulingBean> scheduling;
    /**
     * sub_merchant is null when never set, so check it before reading any of its totals.
     */
    private Sub_merchantBean sub_merchant;
    private String total_price;
    /**
     * Unlike the text totals, xf_total_fee is an int, which caps it at 2,147,483,647.
     */
    private int xf_total_fee;

    public int getCz_total_fee() {
        return cz_total_fee;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getOrder_begin_time() {
        return order_begin_time;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getReal_free() {
        return real_free;
    }

    public String getRefund_free() {
        return refund_free;
    }

    public String getReturn_customer_order_num_zb() {
        return return_customer_order_num_zb;
    }

    public String getReturn_customer_price_zb() {
        return return_customer_price_zb;
    }

    public List<SchedulingBean> getScheduling() {
        return scheduling;
    }

    public Sub_merchantBean getSub_merchant() {
        return sub_merchant;
    }

    public String getTotal_price() {
        return total_price;
    }

    public int getXf_total_fee() {
        return xf_total_fee;
    }

    /**
     * One entry of the scheduling list. Its begin_time and end_time are text, so working out order
     * or duration needs parsing first.
     */
    public static class SchedulingBean {
        private String begin_time;
        private String end_time;
        private String title;
        private String total_fee;

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_fee() {
            return total_fee;
        }
    }

    /**
     * Reuses the outer names discount_price, real_free, refund_free and total_price and adds
     * total_free. These are separate fields, so outer and inner values are read independently and
     * never derived from each other here.
     */
    public static class Sub_merchantBean {
        private String discount_price;
        private String real_free;
        private String refund_free;
        private String total_free;
        private String total_price;

        public String getDiscount_price() {
            return discount_price;
        }

        public String getReal_free() {
            return real_free;
        }

        public String getRefund_free() {
            return refund_free;
        }

        public String getTotal_free() {
            return total_free;
        }

        public String getTotal_price() {
            return total_price;
        }
    }
}
