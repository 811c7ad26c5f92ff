/*
 * Reply with errcode, errmsg and a list of transfers, each holding an amount, an order number and
 * a time, all as strings.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** Transfers of one settlement. */
public class TransferDetailEntity {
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
         * The amount is text, so parse it before summing, and expect null when the key is missing.
         */
        private String fee;
        private String orderNo;
        private String time;

        public String getFee() {
            return fee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTime() {
            return time;
        }
    }
}
