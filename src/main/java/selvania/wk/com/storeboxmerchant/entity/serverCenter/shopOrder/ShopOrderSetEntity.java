/*
 * Carries the self-order settings nested under data, exposed through getters only. The
 * diner-number switch comes as an int, while the cutlery fee and payment type stay as text.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

/** The self-order settings. */
public class ShopOrderSetEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cutlery_fee;
        private int diners_number_switch;
        private String payment_type;

        public String getCutlery_fee() {
            return cutlery_fee;
        }

        public int getDiners_number_switch() {
            return diners_number_switch;
        }

        public String getPayment_type() {
            return payment_type;
        }
    }
}
