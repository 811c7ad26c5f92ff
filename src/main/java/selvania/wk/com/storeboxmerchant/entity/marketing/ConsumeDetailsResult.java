/*
 * Holds an int errcode, an errmsg and a list of DataBean rows. Each row has type, fee, balance and
 * create_time, all as text.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** Spending and top-ups on one prepaid card. */
public class ConsumeDetailsResult {
    private List<DataBean> data;
    private int errcode;
    private String errmsg;

    public List<DataBean> getData() {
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
         * balance and fee are strings, so sorting or summing rows needs them parsed first, and a
         * null field throws when parsed.
         */
        private String balance;
        private String create_time;
        private String fee;
        private String type;

        public String getBalance() {
            return balance;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFee() {
            return fee;
        }

        public String getType() {
            return type;
        }
    }
}
