/*
 * Holds the voucher list of one reply with no page marker. Each ListBean is read-only through its
 * getters.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** Vouchers of the customer flow campaign. */
public class RobPassengerFlowEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        /**
         * o_price, real_price and surplus_amount are text, so price arithmetic needs parsing.
         */
        private String o_price;
        private String photo;
        private String real_price;
        private String surplus_amount;
        /**
         * type and voucher_status are ints that read 0 when absent, while voucher_id is text and
         * reads null.
         */
        private int type;
        private int voucher_status;
        private String voucher_id;

        public String getName() {
            return name;
        }

        public String getO_price() {
            return o_price;
        }

        public String getPhoto() {
            return photo;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getSurplus_amount() {
            return surplus_amount;
        }

        public int getType() {
            return type;
        }

        public int getVoucher_status() {
            return voucher_status;
        }

        public String getVoucher_id() {
            return voucher_id;
        }
    }
}
