/*
 * Holds a response with errcode and errmsg strings and a nested DataBean of printer status and
 * order counts, all as strings. The classes only store and return values; nothing here interprets
 * errcode or printer_status.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

public class PrintInfoEntity implements Serializable {

    /**
     * errcode is kept as a string, so comparisons are textual: "0" and "00" are different values.
     */
    private String errcode;
    private String errmsg;
    private DataBean data;

    /**
     * Embeds data through DataBean.toString, which prints only printer_status, so the count fields
     * never appear in this output.
     */
    @Override
    public String toString() {
        return "PrintInfoEntity{" +
                "errcode='" + errcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", data=" + data +
                '}';
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts are strings, so a caller has to parse them before doing arithmetic; unset fields are
     * null.
     */
    public static class DataBean {

        private String printer_status;
        private String instore_num;
        private String coustom_instore_num;
        private String money_num;
        private String waimai_num;

        public String getWaimai_num() {
            return waimai_num;
        }

        public void setWaimai_num(String waimai_num) {
            this.waimai_num = waimai_num;
        }

        public String getMoney_num() {
            return money_num;
        }

        public void setMoney_num(String money_num) {
            this.money_num = money_num;
        }

        public String getInstore_num() {
            return instore_num;
        }

        public void setInstore_num(String instore_num) {
            this.instore_num = instore_num;
        }

        public String getCoustom_instore_num() {
            return coustom_instore_num;
        }

        public void setCoustom_instore_num(String coustom_instore_num) {
            this.coustom_instore_num = coustom_instore_num;
        }

        public String getPrinter_status() {
            return printer_status;
        }

        public void setPrinter_status(String printer_status) {
            this.printer_status = printer_status;
        }

        /**
         * Reports only printer_status; instore_num, coustom_instore_num, money_num and waimai_num
         * are left out even when set.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "printer_status='" + printer_status + '\'' +
                    '}';
        }
    }
}
