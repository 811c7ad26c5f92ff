/*
 * Holds the order rows of one record plus an int errcode and errmsg. Each DataBean has six text
 * fields, read through getters only.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** Orders of one delivery (withdrawal) record. */
public class DeliveryDetailEntity {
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
         * fee, status and xd_time are all text, so amounts need parsing, status is compared with
         * equals, and times are not parsed here.
         */
        private String fee;
        private String headerimg;
        private String nickname;
        private String orderNo;
        private String status;
        private String xd_time;

        public String getFee() {
            return fee;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public String getXd_time() {
            return xd_time;
        }
    }
}
