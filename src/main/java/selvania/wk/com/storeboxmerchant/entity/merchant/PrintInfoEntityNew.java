/*
 * Holds the same errcode, errmsg and data response shape as PrintInfoEntity, with data typed as
 * PrintInfoEntity.DataBean rather than the nested DataBean declared here. The accessors only store
 * and return values.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

public class PrintInfoEntityNew implements Serializable {

    private String errcode;
    private String errmsg;
    /**
     * Because data uses PrintInfoEntity.DataBean, code reading getData() gets that class and can
     * share its handling with PrintInfoEntity responses.
     */
    private PrintInfoEntity.DataBean data;

    /**
     * Output begins with the PrintInfoEntity label and matches that class's layout, so a logged
     * line does not show which of the two classes produced it; data shows only printer_status.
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

    public PrintInfoEntity.DataBean getData() {
        return data;
    }

    public void setData(PrintInfoEntity.DataBean data) {
        this.data = data;
    }

    /**
     * Declares the same five string fields as PrintInfoEntity.DataBean; the data field of this
     * class uses that other type instead.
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
         * Reports only printer_status; the four count fields are not printed.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "printer_status='" + printer_status + '\'' +
                    '}';
        }
    }
}
