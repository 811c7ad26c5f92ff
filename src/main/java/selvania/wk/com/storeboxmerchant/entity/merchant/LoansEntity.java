/*
 * Holds one page of fee data: three fee summary strings, yfk_order_id, paging values and a list of
 * ListBean rows, each with curr_periods, repayment_time and actual_repayment_fee strings. All
 * accessors pass values through unchanged.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

public class LoansEntity {

    /**
     * total_page is an int but curr_page is a String. Comparing them needs
     * Integer.parseInt(curr_page), which throws NumberFormatException on null or non-numeric text.
     */
    private int total_page;
    /**
     * The fee values are text with no format enforced, so any arithmetic on them needs parsing
     * first.
     */
    private String avg_plan_repayment_fee;
    private String actual_repayment_total_fee;
    private String blance_unrepayment_total_fee;
    private String curr_page;
    private String yfk_order_id;
    /**
     * Null until setList runs; the getter returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public String getAvg_plan_repayment_fee() {
        return avg_plan_repayment_fee;
    }

    public void setAvg_plan_repayment_fee(String avg_plan_repayment_fee) {
        this.avg_plan_repayment_fee = avg_plan_repayment_fee;
    }

    public String getActual_repayment_total_fee() {
        return actual_repayment_total_fee;
    }

    public void setActual_repayment_total_fee(String actual_repayment_total_fee) {
        this.actual_repayment_total_fee = actual_repayment_total_fee;
    }

    public String getBlance_unrepayment_total_fee() {
        return blance_unrepayment_total_fee;
    }

    public void setBlance_unrepayment_total_fee(String blance_unrepayment_total_fee) {
        this.blance_unrepayment_total_fee = blance_unrepayment_total_fee;
    }

    public String getCurr_page() {
        return curr_page;
    }

    public void setCurr_page(String curr_page) {
        this.curr_page = curr_page;
    }

    public String getYfk_order_id() {
        return yfk_order_id;
    }

    public void setYfk_order_id(String yfk_order_id) {
        this.yfk_order_id = yfk_order_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested row type. Each row's fields are independent strings, so curr_periods is not
     * tied to the row's position in the list.
     */
    public static class ListBean {
        private String curr_periods;
        private String repayment_time;
        private String actual_repayment_fee;

        public String getCurr_periods() {
            return curr_periods;
        }

        public void setCurr_periods(String curr_periods) {
            this.curr_periods = curr_periods;
        }

        public String getRepayment_time() {
            return repayment_time;
        }

        public void setRepayment_time(String repayment_time) {
            this.repayment_time = repayment_time;
        }

        public String getActual_repayment_fee() {
            return actual_repayment_fee;
        }

        public void setActual_repayment_fee(String actual_repayment_fee) {
            this.actual_repayment_fee = actual_repayment_fee;
        }
    }
}
