/*
 * Holds a list of written-off group-buy orders and the total amount for them. Each row carries
 * where, by whom and when it was written off, plus prices, order number, buyer phone, photo,
 * member type and dates. The total arrives as its own string and is not computed from the rows
 * here, so nothing makes it equal the sum of their total_fee values.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** Group-buy orders already written off, with their total amount. */
public class CheckoutedOrderListEntity {
    private String checkouted_order_amount;
    /**
     * Null, not an empty list, when the reply omits it.
     */
    private List<CheckoutedOrderListBean> checkouted_order_list;

    public String getCheckouted_order_amount() {
        return checkouted_order_amount;
    }

    public List<CheckoutedOrderListBean> getCheckouted_order_list() {
        return checkouted_order_list;
    }

    public static class CheckoutedOrderListBean {
        private String checkout_acct;
        private String checkout_shop;
        private String checkout_time;
        private String discount_price;
        private String expire_date;
        /**
         * The only int field in a row, so it reads 0 when absent, while every other row field
         * reads null.
         */
        private int member_type;
        private String name;
        private String order_num;
        /**
         * origin_price, discount_price and total_fee are separate strings, and no relation among
         * them is checked.
         */
        private String origin_price;
        private String pay_time;
        private String photo;
        private String snap_phone;
        private String team_time;
        private String total_fee;

        public String getCheckout_acct() {
            return checkout_acct;
        }

        public String getCheckout_shop() {
            return checkout_shop;
        }

        public String getCheckout_time() {
            return checkout_time;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public int getMember_type() {
            return member_type;
        }

        public String getName() {
            return name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSnap_phone() {
            return snap_phone;
        }

        public String getTeam_time() {
            return team_time;
        }

        public String getTotal_fee() {
            return total_fee;
        }
    }
}
