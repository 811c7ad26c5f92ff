/*
 * Reply to a write-off call: an int errcode, errmsg, and data naming the shop, the account that
 * did it and the time.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/** Result of writing off a group-buy order: shop, clerk and time. */
public class CheckoutOrderEntity {
    private DataBean data;
    private int errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        /**
         * checkout_acct, checkout_shop and checkout_time match the same-named fields of
         * CheckoutedOrderListEntity rows.
         */
        private String checkout_acct;
        private String checkout_shop;
        private String checkout_time;

        public String getCheckout_acct() {
            return checkout_acct;
        }

        public String getCheckout_shop() {
            return checkout_shop;
        }

        public String getCheckout_time() {
            return checkout_time;
        }
    }
}
