/*
 * Holds one page of settlement data: an unsettled amount kept as text, a list of
 * SettlementOrderListBean rows and two page counters. Each accessor stores or returns its field as
 * is, with no parsing, checking or copying.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

public class AutoClearEntity {

    /**
     * 可结算金额
     */

    private String unsettlement_fund_amount;

    private List<SettlementOrderListBean> settlement_order_list;

    public String getUnsettlement_fund_amount() {
        return unsettlement_fund_amount;
    }

    public void setUnsettlement_fund_amount(String unsettlement_fund_amount) {
        this.unsettlement_fund_amount = unsettlement_fund_amount;
    }

    public List<SettlementOrderListBean> getSettlement_order_list() {
        return settlement_order_list;
    }

    public void setSettlement_order_list(List<SettlementOrderListBean> settlement_order_list) {
        this.settlement_order_list = settlement_order_list;
    }


    /**
     * Both page counters are ints that read 0 until set, so a page number of 0 can't be told apart
     * from one that was never filled.
     */
    private int total_page;
    private int curr_page;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getCurr_page() {
        return curr_page;
    }

    public void setCurr_page(int curr_page) {
        this.curr_page = curr_page;
    }
}
