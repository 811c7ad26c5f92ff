/*
 * Holds only a list of voucher rows, with no errcode. Each row has a name, photo, o_price,
 * real_price, an int type and the voucher_code.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** Vouchers found for a scanned write-off code; expiry_time is a unix timestamp in seconds. */
public class Chargeo0ffEntity {
    /**
     * data is null when unset and may be empty, so check both cases before reading rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The value is held as long seconds. To get milliseconds, multiply by 1000L, because an
         * int product overflows for any value of 2,147,484 or more.
         */
        private long expiry_time;
        private String name;
        private String o_price;
        private String photo;
        private String real_price;
        /**
         * type is an int that reads 0 when unset; this class does not define what its values mean.
         */
        private int type;
        private String voucher_code;

        public long getExpiry_time() {
            return expiry_time;
        }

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

        public int getType() {
            return type;
        }

        public String getVoucher_code() {
            return voucher_code;
        }
    }
}
