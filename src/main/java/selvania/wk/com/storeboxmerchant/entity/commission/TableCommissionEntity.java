/*
 * Wraps an int errcode around a DataBean of five text figures: complete_fee, total_fee, goods,
 * service_pv and yz_pv.
 */
package selvania.wk.com.storeboxmerchant.entity.commission;

/** Commission earned through table stickers. */
public class TableCommissionEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        /**
         * All five figures are strings, so any numeric use needs parsing and a null check first,
         * because an unset field is null.
         */
        private String complete_fee;
        private String goods;
        private String service_pv;
        private String total_fee;
        private String yz_pv;

        public String getComplete_fee() {
            return complete_fee;
        }

        public String getGoods() {
            return goods;
        }

        public String getService_pv() {
            return service_pv;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getYz_pv() {
            return yz_pv;
        }
    }
}
