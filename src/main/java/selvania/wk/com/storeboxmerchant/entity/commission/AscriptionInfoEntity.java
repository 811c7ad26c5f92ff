/*
 * Wraps an int errcode around a DataBean holding complete_fee, total_fee, my_users and
 * translate_url, all as text.
 */
package selvania.wk.com.storeboxmerchant.entity.commission;

/** Commission totals of the clerk or store that fans are attributed to. */
public class AscriptionInfoEntity {
    private DataBean data;
    /**
     * errcode is an int, so it reads 0 when never set, which looks the same as a reply that
     * carries 0.
     */
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        /**
         * complete_fee and total_fee are text amounts and need parsing, plus a null check, before
         * they are compared or summed.
         */
        private String complete_fee;
        private String my_users;
        private String total_fee;
        private String translate_url;

        public String getComplete_fee() {
            return complete_fee;
        }

        public String getMy_users() {
            return my_users;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getTranslate_url() {
            return translate_url;
        }
    }
}
