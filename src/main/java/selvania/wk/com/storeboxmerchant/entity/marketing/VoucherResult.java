/*
 * Reads an int errcode and a data object whose two counts, receive_num and use_num, are text and
 * must be parsed before use as numbers.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** How many of a voucher were taken and used. */
public class VoucherResult {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String receive_num;
        private String use_num;

        public String getReceive_num() {
            return receive_num;
        }

        public String getUse_num() {
            return use_num;
        }
    }
}
